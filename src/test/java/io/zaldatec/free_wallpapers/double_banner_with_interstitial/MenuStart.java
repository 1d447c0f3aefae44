/*
 * Runs under Robolectric and prints the screen built by the normal activity lifecycle, giving one
 * line per component in the order $define built them and showing the picture and bitmap size for
 * each image. If the tap property is set, it clicks that child of the view column, then prints the
 * wallpaper bitmap size, how many times the interstitial was shown, and any alert raised.
 */
package io.zaldatec.free_wallpapers.double_banner_with_interstitial;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Image;

import gnu.mapping.Symbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: opens the menu screen as Android does and prints what is on it; with -Dtap=N it
 * also taps wallpaper N and prints what that did. Run by mvn -q test -Dtest=MenuStart.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuStart {
   @Test
   public void start() {
      menu form = Robolectric.buildActivity(menu.class).setup().get();
      System.out.println("title: " + form.getTitle());
      ViewGroup screen = screen(form);
      for(Object[] component : form.components) {
         Object object = form.lookupInFormEnvironment((Symbol)component[2]);
         String line = component[2] + " " + form.getSimpleName(object);
         if(object instanceof Image) {
            // substring(5) drops "image", so "image12" gives 12, which is also its child index
            // because the first banner's placeholder is child 0.
            int n = Integer.parseInt(component[2].toString().substring(5));
            line += " " + ((Image)object).Picture() + " " + size(((ImageView)screen.getChildAt(n)).getDrawable() instanceof BitmapDrawable drawable ? drawable.getBitmap() : null);
         }
         System.out.println(line);
      }
      System.out.println("interstitial loaded: " + form.interstitial().loaded);
      String tap = System.getProperty("tap");
      if(tap != null && !tap.isEmpty()) {
         // performClick goes through the ImageView's listener to Image.Click and so through
         // EventDispatcher to the handler.
         screen.getChildAt(Integer.parseInt(tap)).performClick();
         WallpaperManager wallpaper = WallpaperManager.getInstance(form);
         // The Robolectric shadow keeps the bitmap decoded from the stream passed to setStream.
         System.out.println("tapped image" + tap + ": wallpaper " + size(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM)) + ", interstitial ads shown: " + form.interstitial().shown);
         // An alert appears only when a handler failed outside the live build.
         AlertDialog alert = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
         if(alert != null) {
            System.out.println("alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
         }
      }
   }

   // The screen's column of components: the scroller's only child.
   static ViewGroup screen(menu form) {
      ViewGroup content = form.findViewById(android.R.id.content);
      // The content view holds the scroller, and the scroller holds the vertical column of
      // component views.
      return (ViewGroup)((ViewGroup)content.getChildAt(0)).getChildAt(0);
   }

   static String size(Bitmap bitmap) {
      return bitmap == null ? "none" : bitmap.getWidth() + "x" + bitmap.getHeight();
   }
}
