/*
 * Shows and hides one app-wide, non-cancellable loading dialog kept in a static field. It is shown
 * only when none is visible and the host activity is not finishing.
 */
package com.sms.messges.textmessages.Ads.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.sms.messges.textmessages.R;

public class AdsLoadingDialog {

    public static Dialog loadAdsDialog;

    public static void showAdsLoadingDialog(Activity activty) {
        // This guard stops a second dialog from stacking over a visible one. It also stops a
        // window being attached to an activity that is going away.
        if ((loadAdsDialog == null || !loadAdsDialog.isShowing()) && !activty.isFinishing()) {
            loadAdsDialog = new Dialog(activty);
            loadAdsDialog.setContentView(R.layout.layout_loading);
            loadAdsDialog.setCanceledOnTouchOutside(false);
            // With both cancel paths off, back presses and outside taps do nothing, so only
            // dismissAdsLoadingDialog closes it.
            loadAdsDialog.setCancelable(false);
            loadAdsDialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            loadAdsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadAdsDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            loadAdsDialog.show();
        }
    }

    public static void dismissAdsLoadingDialog(Activity activty) {
        if (loadAdsDialog != null && loadAdsDialog.isShowing()) {
            loadAdsDialog.dismiss();
        }
    }
}
