package com.priradex.transparentlauncher.screenlivewallpaper.myutilityappopen;

/** Process-wide flags of the older screens. */
public class AppFlags {
    /** 1: the rate-us dialog is still due; SelectPageTransMain shows it once and sets 2. */
    public static int rateUsDialogState = 1;
}
