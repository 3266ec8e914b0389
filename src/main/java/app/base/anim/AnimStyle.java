package app.base.anim;

/**
 * Window animation styles a dialog builder shows and hides with (BaseDialog.Builder.setAnimStyle).
 */
public interface AnimStyle {

    /** The platform's dialog animation. */
    int DIALOG = android.R.style.Animation_Dialog;
}
