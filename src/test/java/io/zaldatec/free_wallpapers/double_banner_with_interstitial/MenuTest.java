/*
 * Checks the menu screen under Robolectric: the view column it builds, the wallpaper a tap sets,
 * the live build path and its logged errors, and the form procedures called through their
 * ModuleMethods. Each picture's width is asserted as 10 times its image number, so image 4 gives
 * 40 and image 15 gives 150. The live test sets the shared static
 * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St and resets it in finally, so later tests are built the
 * compiled way.
 */
package io.zaldatec.free_wallpapers.double_banner_with_interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Image;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
   @Test
   public void opensWithBannersInterstitialAndTwentyWallpapers() {
      menu form = Robolectric.buildActivity(menu.class).setup().get();
      assertEquals("Free Wallpapers", form.getTitle());
      assertScreen(form);
   }

   @Test
   public void tappingAWallpaperSetsItAfterTheInterstitial() {
      menu form = Robolectric.buildActivity(menu.class).setup().get();
      ViewGroup screen = MenuStart.screen(form);
      // Child 4 is image4, because the first banner's placeholder is child 0.
      screen.getChildAt(4).performClick();
      assertEquals(40, wallpaperWidth(form));
      screen.getChildAt(15).performClick();
      assertEquals(150, wallpaperWidth(form));
      // Each of the two successful taps showed the interstitial once.
      assertEquals(2, form.interstitial().shown);

      // A picture that is not there brings up the runtime-error alert and keeps the wallpaper.
      image(form, 6).Picture("missing.png");
      screen.getChildAt(6).performClick();
      AlertDialog alert = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
      // The failing handler's exception reaches processException, which, outside the live build,
      // titles the alert with the class name.
      assertEquals("FileNotFoundException", shadowOf(alert).getTitle());
      assertEquals(150, wallpaperWidth(form));
   }

   @Test
   public void liveBuildMakesTheSameScreenAndSendsErrors() {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
      try {
         menu form = Robolectric.buildActivity(menu.class).setup().get();
         // The live build creates the components inside run(), so nothing is recorded for $define.
         assertTrue(form.components.isEmpty());
         assertScreen(form);
         ViewGroup screen = MenuStart.screen(form);
         screen.getChildAt(9).performClick();
         assertEquals(90, wallpaperWidth(form));

         image(form, 6).Picture("missing.png");
         screen.getChildAt(6).performClick();
         // In the live build, sendError logs the message at error level and raises no alert.
         assertNull(ShadowAlertDialog.getLatestAlertDialog());
         assertTrue(ShadowLog.getLogsForTag("menu").stream().anyMatch(log -> log.type == Log.ERROR && log.msg.contains("missing.png")));
      } finally {
         runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      }
   }

   @Test
   public void formProceduresCalledThroughTheFrame() throws Throwable {
      menu form = Robolectric.buildActivity(menu.class).setup().get();
      assertEquals("3.png", ((Image)form.lookup$Mnin$Mnform$Mnenvironment.apply1(Symbol.valueOf("image3"))).Picture());
      // An unbound name gives Boolean.FALSE with one argument and the given default with two.
      assertSame(Boolean.FALSE, form.lookup$Mnin$Mnform$Mnenvironment.apply1(Symbol.valueOf("image21")));
      assertEquals("none", form.lookup$Mnin$Mnform$Mnenvironment.apply2(Symbol.valueOf("image21"), "none"));
      // The frame rejects a String where a Symbol is expected before the method is reached.
      WrongType refused = assertThrows(WrongType.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("image3"));
      assertTrue(refused.getMessage().contains("argument 1"));
      form.add$Mnto$Mnform$Mnenvironment.apply2(Symbol.valueOf("image21"), "21.png");
      assertSame(Boolean.TRUE, form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(Symbol.valueOf("image21")));

      form.android$Mnlog$Mnform.apply1("quiet");
      // Once *debug-form* holds Boolean.TRUE, androidLogForm logs, so only the second message
      // appears.
      form.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(Symbol.valueOf("*debug-form*"), Boolean.TRUE);
      form.android$Mnlog$Mnform.apply1("debugging");
      assertEquals(1, ShadowLog.getLogsForTag("menu").stream().filter(log -> log.msg.equals("debugging")).count());
      assertTrue(ShadowLog.getLogsForTag("menu").stream().noneMatch(log -> log.msg.equals("quiet")));

      // image5 gives 24 + 3 × 5 = 39.
      assertEquals(39, ((ModuleMethod)form.lookup$Mnhandler.apply2("image5", "Click")).selector);
      Image image2 = image(form, 2);
      assertSame(Boolean.TRUE, form.dispatchEvent.apply4(image2, "image2", "Click", new Object[0]));
      assertEquals(20, wallpaperWidth(form));
      // "image22" is not bound, so the identity check fails and no handler runs.
      assertSame(Boolean.FALSE, form.dispatchEvent.apply4(image2, "image22", "Click", new Object[0]));
      refused = assertThrows(WrongType.class, () -> form.dispatchEvent.apply4("image2", image2, "Click", new Object[0]));
      assertTrue(refused.getMessage().contains("argument 1"));
      // dispatchGenericEvent returns void, so its ModuleMethod gives Values.empty.
      assertSame(Values.empty, form.dispatchGenericEvent.apply4(image2, "Click", Boolean.TRUE, new Object[0]));

      form.process$Mnexception.apply1(new IllegalStateException("no wallpaper"));
      AlertDialog alert = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("IllegalStateException", shadowOf(alert).getTitle());
      assertEquals("no wallpaper", shadowOf(alert).getMessage());
   }

   // A banner placeholder, the twenty images with their pictures, a banner placeholder; the
   // Initialize handler has loaded the interstitial.
   private static void assertScreen(menu form) {
      ViewGroup screen = MenuStart.screen(form);
      // 22 children are the two banner placeholders plus twenty images.
      assertEquals(22, screen.getChildCount());
      // The exact class check tells the banner's plain View placeholder apart from an ImageView.
      assertSame(View.class, screen.getChildAt(0).getClass());
      for(int n = 1; n <= 20; n++) {
         assertEquals(10 * n, ((BitmapDrawable)((ImageView)screen.getChildAt(n)).getDrawable()).getBitmap().getWidth());
      }
      assertSame(View.class, screen.getChildAt(21).getClass());
      // The Initialize handler ran after $define had set the unit, so the ad is loaded.
      assertTrue(form.interstitial().loaded);
   }

   private static Image image(menu form, int n) {
      return (Image)form.lookupInFormEnvironment(Symbol.valueOf("image" + n));
   }

   private static int wallpaperWidth(menu form) {
      ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(form));
      // FLAG_SYSTEM reads the home-screen wallpaper that setStream set.
      return wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth();
   }
}
