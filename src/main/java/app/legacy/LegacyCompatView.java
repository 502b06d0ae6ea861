/*
 * Deprecated, empty subclass of c_2 that adds no members.
 */
package app.legacy;

import e7.c_2;

@Deprecated
public class LegacyCompatView extends c_2 {}
