/* Stand-in for TedImagePicker (see builder/TedImagePicker): one image or several. */
package gun0912.tedimagepicker.builder.type;

public enum SelectType {
    SINGLE, MULTI
}
