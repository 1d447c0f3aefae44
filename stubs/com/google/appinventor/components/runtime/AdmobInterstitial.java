package com.google.appinventor.components.runtime;

/**
 * Stand-in for App Inventor's AdMob interstitial: no ad network is reached and no ad is shown. An
 * ad counts as loaded once an ad unit is set, and each show of a loaded ad is counted.
 */
public class AdmobInterstitial implements Component {
   private final Form form;
   private String adUnitId;
   public boolean loaded;
   public int shown;

   public AdmobInterstitial(Form form) {
      this.form = form;
   }

   public void AdUnitID(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void LoadAd() {
      this.loaded = this.adUnitId != null;
   }

   public void ShowInterstitialAd() {
      if(this.loaded) {
         this.shown++;
      }
   }

   public Form getDispatchDelegate() {
      return this.form;
   }
}
