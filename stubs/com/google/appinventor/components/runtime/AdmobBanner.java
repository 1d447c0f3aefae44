package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * Stand-in for App Inventor's AdMob banner: no ad network is reached and no ad is shown, only a
 * blank placeholder of a banner's height (50dp) where the ad would be.
 */
public class AdmobBanner implements Component {
   private final Form form;
   private String adUnitId;

   public AdmobBanner(Form form) {
      this.form = form;
      View placeholder = new View(form);
      placeholder.setMinimumHeight((int)(50 * form.getResources().getDisplayMetrics().density));
      form.addView(placeholder);
   }

   public void AdUnitID(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public Form getDispatchDelegate() {
      return this.form;
   }
}
