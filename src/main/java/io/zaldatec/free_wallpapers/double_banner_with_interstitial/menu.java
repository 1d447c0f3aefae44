/*
 * Builds a wallpaper-picker screen: run() records the screen's globals, event names, handlers and
 * components, and $define, called while the activity is created, replays those records in a fixed
 * order to build the views and set their properties. formEnvironment maps names to components and
 * handler ModuleMethods, and dispatchEvent finds a handler by joining the component and event
 * names with "$". The Initialize handler loads the interstitial, and each image's Click handler
 * shows it and then sets the device wallpaper from that image's asset. When
 * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not Boolean.FALSE, run() builds the components at once,
 * errors go to the log instead of an alert, and the components list stays empty.
 */
package io.zaldatec.free_wallpapers.double_banner_with_interstitial;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.util.Log;

import com.google.appinventor.components.runtime.AdmobBanner;
import com.google.appinventor.components.runtime.AdmobInterstitial;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Image;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The screen menu: two banners, an interstitial and twenty wallpapers that set the device
 * wallpaper when tapped. Its procedures are ModuleMethods that menu$frame dispatches by selector.
 */
public class menu extends Form {
   /**
    * Both banners get this unit in banner(), and the interstitial gets the next one in
    * interstitialAdUnit(); AdmobInterstitial.LoadAd marks an ad as loaded only once a unit has
    * been set.
    */
   static final String BANNER_AD_UNIT = "ca-app-pub-3940256099942544/6300978111";
   static final String INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712";

   /** The live screen, which the static thunks set up. */
   public static menu menu;

   /**
    * The constructor gives these fields selectors 1 to 4, 6 to 16, 18 and 20; selector 5 is not
    * used, and the slots in lambdas take the rest from 17 up.
    */
   public final ModuleMethod get$Mnsimple$Mnname;
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod dispatchGenericEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod menu$Initialize;
   /** The thunks and click handlers, at their selector: 17, 19 and 21 to 86. */
   public final ModuleMethod[] lambdas = new ModuleMethod[87];

   /**
    * Holds component names, "menu" and "component$event" handler names; a lookup of an unbound
    * name yields Boolean.FALSE, not null.
    */
   private final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
   /**
    * Filled by $define from the values the globalVars thunks return; its *debug-form* entry
    * decides whether androidLogForm writes anything.
    */
   private final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
   // What run() registers, for $define to carry out in the same order.
   private final ArrayList<Object[]> events = new ArrayList<>();
   /**
    * Each entry is {container, type, name, init thunk}. The field is package-private so the tests
    * can read it, and it stays empty when the live build creates components at once.
    */
   final ArrayList<Object[]> components = new ArrayList<>();
   private final ArrayList<Object[]> globalVars = new ArrayList<>();
   /**
    * These thunks run after the globals are set and before any component's init thunk.
    */
   private final ArrayList<Object> formDoAfterCreation = new ArrayList<>();

   public menu() {
      menu$frame frame = new menu$frame();
      frame.$main = this;
      this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name");
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, "android-log-form");
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, "add-to-form-environment");
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "lookup-in-form-environment");
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, "is-bound-in-form-environment");
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, "add-to-global-var-environment");
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, "add-to-events");
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, "add-to-components");
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, "add-to-global-vars");
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, "add-to-form-do-after-creation");
      this.send$Mnerror = new ModuleMethod(frame, 12, "send-error");
      this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception");
      this.dispatchEvent = new ModuleMethod(frame, 14, "dispatchEvent");
      this.dispatchGenericEvent = new ModuleMethod(frame, 15, "dispatchGenericEvent");
      this.lookup$Mnhandler = new ModuleMethod(frame, 16, "lookup-handler");
      this.$define = new ModuleMethod(frame, 18, "$define");
      this.menu$Initialize = new ModuleMethod(frame, 20, "menu$Initialize");
      // Fills every slot from 17 to 86 except 18 and 20, which have their own fields, so slots 0
      // to 16, 18 and 20 stay null.
      for(int selector = 17; selector <= 86; selector++) {
         if(selector != 18 && selector != 20) {
            this.lambdas[selector] = new ModuleMethod(frame, selector, null);
         }
      }
   }

   /**
    * Gives alert titles and generic handler names; for an Image it gives "Image", and a null
    * argument throws NullPointerException.
    */
   public String getSimpleName(Object object) {
      return object.getClass().getSimpleName();
   }

   public void androidLogForm(Object message) {
      // A missing *debug-form* counts as Boolean.FALSE, so nothing is logged until $define binds a
      // value; the check is by identity, so any other value, Boolean.TRUE included, turns logging
      // on.
      if(this.globalVarEnvironment.getOrDefault(Symbol.valueOf("*debug-form*"), Boolean.FALSE) != Boolean.FALSE) {
         Log.i("menu", String.valueOf(message));
      }
   }

   public void addToFormEnvironment(Symbol name, Object object) {
      this.androidLogForm("Adding " + name.getName() + " to env form with value " + object);
      // Replaces any earlier binding of the same name.
      this.formEnvironment.put(name, object);
   }

   public Object lookupInFormEnvironment(Symbol name) {
      // Because of this default, an unbound name and a name bound to Boolean.FALSE look the same;
      // isBoundInFormEnvironment tells them apart.
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      return this.formEnvironment.getOrDefault(name, defaultValue);
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.formEnvironment.containsKey(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      this.androidLogForm("Adding " + name.getName() + " to env global-vars with value " + object);
      this.globalVarEnvironment.put(name, object);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Duplicates are kept here, but registerEventForDelegation stores component names in a set,
      // so a repeated pair is registered once.
      this.events.add(new Object[] { componentName, eventName });
   }

   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.components.add(new Object[] { containerName, componentType, componentName, initThunk });
   }

   public void addToGlobalVars(Object var, Object valueThunk) {
      this.globalVars.add(new Object[] { var, valueThunk });
   }

   public void addToFormDoAfterCreation(Object thunk) {
      this.formDoAfterCreation.add(thunk);
   }

   // The live editor's error channel has no stand-in, so the error goes to the Android log.
   public void sendError(Object error) {
      Log.e("menu", String.valueOf(error));
   }

   public void processException(Object exception) {
      // The argument must be a Throwable; anything else throws ClassCastException here.
      Throwable thrown = (Throwable)exception;
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         this.sendError(thrown.getMessage());
      } else {
         // The alert is titled with the exception's simple class name, for example
         // FileNotFoundException for a missing asset.
         new AlertDialog.Builder(this).setTitle(this.getSimpleName(thrown)).setMessage(thrown.getMessage()).setPositiveButton("OK", null).show();
      }
   }

   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      Symbol name = Symbol.valueOf(componentName);
      // EventDispatcher calls this once for each component name registered for the event, so the
      // identity check lets only the tapped component's own name through; for image2's Click, the
      // name "image5" finds a different Image and gives false.
      if(!this.isBoundInFormEnvironment(name) || this.lookupInFormEnvironment(name) != component) {
         return false;
      }
      return this.applyHandler(this.lookupHandler(componentName, eventName), args);
   }

   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      // run() binds no name of this "any$Type$Event" form, for example "any$Image$Click", so on
      // this screen the call ends here.
      Symbol handler = Symbol.valueOf("any$" + this.getSimpleName(component) + "$" + eventName);
      if(this.isBoundInFormEnvironment(handler)) {
         // The handler gets the component, then the not-yet-handled flag, then the event's own
         // arguments; a Click with none gives an array of two.
         Object[] handlerArgs = new Object[args.length + 2];
         handlerArgs[0] = component;
         handlerArgs[1] = notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE;
         System.arraycopy(args, 0, handlerArgs, 2, args.length);
         this.applyHandler(this.lookupInFormEnvironment(handler), handlerArgs);
      }
   }

   // A handler's error is reported here and ends its event; it does not reach the dispatcher.
   private boolean applyHandler(Object handler, Object[] args) {
      try {
         ((ModuleMethod)handler).applyN(args);
         return true;
      } catch (Throwable thrown) {
         // Returning false makes EventDispatcher treat the event as unhandled, so
         // dispatchGenericEvent receives notAlreadyHandled as true.
         this.androidLogForm(thrown);
         this.processException(thrown);
         return false;
      }
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // For example, "image5" and "Click" give image5$Click, which run() binds to lambdas[39].
      return this.lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
   }

   /** Registers the screen's globals, events and components, top to bottom. */
   public void run() throws Throwable {
      // The thunk is only evaluated later, in $define, and its value becomes *debug-form*.
      this.addToGlobalVars(Symbol.valueOf("*debug-form*"), this.lambdas[17]);
      this.addToFormDoAfterCreation(this.lambdas[19]);
      // Form.onCreate dispatches Initialize only after $define returns, so the handler must be
      // bound and registered here.
      this.addToFormEnvironment(Symbol.valueOf("menu$Initialize"), this.menu$Initialize);
      this.addToEvents("menu", "Initialize");
      // The order of these calls sets the order of the views, so the first banner sits above the
      // images and the second sits below them.
      this.addComponent(AdmobBanner.class, "AdmobBanner1", 21);
      this.addComponent(AdmobInterstitial.class, "AdmobInterstitial1", 23);
      // Image N has its thunks at 22 + 3N and 23 + 3N and its Click handler at 24 + 3N.
      for(int n = 1; n <= 20; n++) {
         // For example, n = 5 records image5 with thunks 37 and 38 and binds its Click to 39.
         this.addComponent(Image.class, "image" + n, 22 + 3 * n);
         this.addToFormEnvironment(Symbol.valueOf("image" + n + "$Click"), this.lambdas[24 + 3 * n]);
         this.addToEvents("image" + n, "Click");
      }
      // Selectors 85 and 86 are the last slots of the 87-element lambdas array.
      this.addComponent(AdmobBanner.class, "AdmobBanner2", 85);
   }

   // The live build makes the component at once with the first thunk of its pair; the compiled
   // screen lists it with the second, for $define.
   private void addComponent(Class<?> type, String name, int selector) throws Throwable {
      // For AdmobBanner1 with selector 21, the live build runs lambdas[21] now, while the compiled
      // screen records lambdas[22] for $define.
      if(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addComponentWithinRepl(Symbol.valueOf("menu"), type, Symbol.valueOf(name), this.lambdas[selector]);
      } else {
         this.addToComponents(Symbol.valueOf("menu"), type, Symbol.valueOf(name), this.lambdas[selector + 1]);
      }
   }

   public void $define() throws Throwable {
      // The static field and the runtime form are set first, because the static thunks and the
      // runtime reach the screen through them.
      menu = this;
      runtime.$Stthis$Mnform$St = this;
      // Binding "menu" lets the component loop below find its container under the Symbol that
      // addComponent records.
      this.addToFormEnvironment(Symbol.valueOf("menu"), this);
      this.run();
      // Events are registered in both builds, because EventDispatcher finds handlers only through
      // these registrations.
      for(Object[] event : this.events) {
         EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      try {
         for(Object[] component : this.components) {
            Form container = (Form)this.lookupInFormEnvironment((Symbol)component[0]);
            // Each type must have a public constructor taking a Form; constructing the component
            // adds its view to the screen, below the ones before it.
            this.addToFormEnvironment((Symbol)component[2], ((Class<?>)component[1]).getConstructor(Form.class).newInstance(container));
         }
         for(Object[] global : this.globalVars) {
            // The thunk's value is stored, not the thunk, so *debug-form* holds lambda2's
            // Boolean.FALSE.
            this.addToGlobalVarEnvironment((Symbol)global[0], ((ModuleMethod)global[1]).apply0());
         }
         for(Object thunk : this.formDoAfterCreation) {
            ((ModuleMethod)thunk).apply0();
         }
         // Init thunks run only after every component exists; they look components up by name and
         // use the static menu field set above.
         for(Object[] component : this.components) {
            ((ModuleMethod)component[3]).apply0();
         }
      } catch (Throwable thrown) {
         // The first failure stops the remaining steps, and it is reported rather than rethrown,
         // so onCreate still goes on to dispatch Initialize.
         this.processException(thrown);
      }
   }

   public Object menu$Initialize() {
      // By now the interstitial's init thunk has set its unit, so this load marks it as loaded.
      this.interstitial().LoadAd();
      return Values.empty;
   }

   AdmobInterstitial interstitial() {
      // If the name is unbound, the lookup gives Boolean.FALSE and this cast throws
      // ClassCastException.
      return (AdmobInterstitial)this.lookupInFormEnvironment(Symbol.valueOf("AdmobInterstitial1"));
   }

   // Each image's Click shows the interstitial, then makes the image's picture the wallpaper.
   Object setWallpaper(int n) throws IOException {
      // The ad is shown before the asset is read, so a tap whose picture cannot be opened still
      // counts one interstitial show.
      this.interstitial().ShowInterstitialAd();
      Image image = (Image)this.lookupInFormEnvironment(Symbol.valueOf("image" + n));
      // The asset named by the image's current Picture is read, so changing Picture changes the
      // wallpaper; an IOException propagates to applyHandler and leaves the wallpaper as it was.
      try(InputStream picture = this.getAssets().open(image.Picture())) {
         WallpaperManager.getInstance(this).setStream(picture);
      }
      return Values.empty;
   }

   static Object lambda2() {
      // This is the value $define stores for *debug-form*, which keeps form logging off.
      return Boolean.FALSE;
   }

   static Object lambda3() {
      menu.Title("Free Wallpapers");
      return Values.empty;
   }

   // Each pair of thunks, the live one and the compiled one, sets the same designer properties.
   static Object banner(String name) {
      ((AdmobBanner)menu.lookupInFormEnvironment(Symbol.valueOf(name))).AdUnitID(BANNER_AD_UNIT);
      // Property setters return Values.empty, so the thunk yields no value.
      return Values.empty;
   }

   static Object interstitialAdUnit() {
      menu.interstitial().AdUnitID(INTERSTITIAL_AD_UNIT);
      return Values.empty;
   }

   /**
    * Image n gets the asset "n.png", for example image7 gets 7.png; setting Picture loads the
    * bitmap into the view at once.
    */
   static Object picture(int n) {
      ((Image)menu.lookupInFormEnvironment(Symbol.valueOf("image" + n))).Picture(n + ".png");
      return Values.empty;
   }

   static Object lambda4() {
      return banner("AdmobBanner1");
   }

   static Object lambda5() {
      return banner("AdmobBanner1");
   }

   static Object lambda6() {
      return interstitialAdUnit();
   }

   static Object lambda7() {
      return interstitialAdUnit();
   }

   static Object lambda8() {
      return picture(1);
   }

   static Object lambda9() {
      return picture(1);
   }

   /**
    * The Click handlers differ only in the number passed to setWallpaper, which must match the
    * image's name so that the tapped image's own picture is used.
    */
   public Object image1$Click() throws IOException {
      return this.setWallpaper(1);
   }

   static Object lambda10() {
      return picture(2);
   }

   static Object lambda11() {
      return picture(2);
   }

   public Object image2$Click() throws IOException {
      return this.setWallpaper(2);
   }

   static Object lambda12() {
      return picture(3);
   }

   static Object lambda13() {
      return picture(3);
   }

   public Object image3$Click() throws IOException {
      return this.setWallpaper(3);
   }

   static Object lambda14() {
      return picture(4);
   }

   static Object lambda15() {
      return picture(4);
   }

   public Object image4$Click() throws IOException {
      return this.setWallpaper(4);
   }

   static Object lambda16() {
      return picture(5);
   }

   static Object lambda17() {
      return picture(5);
   }

   public Object image5$Click() throws IOException {
      return this.setWallpaper(5);
   }

   static Object lambda18() {
      return picture(6);
   }

   static Object lambda19() {
      return picture(6);
   }

   public Object image6$Click() throws IOException {
      return this.setWallpaper(6);
   }

   static Object lambda20() {
      return picture(7);
   }

   static Object lambda21() {
      return picture(7);
   }

   public Object image7$Click() throws IOException {
      return this.setWallpaper(7);
   }

   static Object lambda22() {
      return picture(8);
   }

   static Object lambda23() {
      return picture(8);
   }

   public Object image8$Click() throws IOException {
      return this.setWallpaper(8);
   }

   static Object lambda24() {
      return picture(9);
   }

   static Object lambda25() {
      return picture(9);
   }

   public Object image9$Click() throws IOException {
      return this.setWallpaper(9);
   }

   static Object lambda26() {
      return picture(10);
   }

   static Object lambda27() {
      return picture(10);
   }

   public Object image10$Click() throws IOException {
      return this.setWallpaper(10);
   }

   static Object lambda28() {
      return picture(11);
   }

   static Object lambda29() {
      return picture(11);
   }

   public Object image11$Click() throws IOException {
      return this.setWallpaper(11);
   }

   static Object lambda30() {
      return picture(12);
   }

   static Object lambda31() {
      return picture(12);
   }

   public Object image12$Click() throws IOException {
      return this.setWallpaper(12);
   }

   static Object lambda32() {
      return picture(13);
   }

   static Object lambda33() {
      return picture(13);
   }

   public Object image13$Click() throws IOException {
      return this.setWallpaper(13);
   }

   static Object lambda34() {
      return picture(14);
   }

   static Object lambda35() {
      return picture(14);
   }

   public Object image14$Click() throws IOException {
      return this.setWallpaper(14);
   }

   static Object lambda36() {
      return picture(15);
   }

   static Object lambda37() {
      return picture(15);
   }

   public Object image15$Click() throws IOException {
      return this.setWallpaper(15);
   }

   static Object lambda38() {
      return picture(16);
   }

   static Object lambda39() {
      return picture(16);
   }

   public Object image16$Click() throws IOException {
      return this.setWallpaper(16);
   }

   static Object lambda40() {
      return picture(17);
   }

   static Object lambda41() {
      return picture(17);
   }

   public Object image17$Click() throws IOException {
      return this.setWallpaper(17);
   }

   static Object lambda42() {
      return picture(18);
   }

   static Object lambda43() {
      return picture(18);
   }

   public Object image18$Click() throws IOException {
      return this.setWallpaper(18);
   }

   static Object lambda44() {
      return picture(19);
   }

   static Object lambda45() {
      return picture(19);
   }

   public Object image19$Click() throws IOException {
      return this.setWallpaper(19);
   }

   static Object lambda46() {
      return picture(20);
   }

   static Object lambda47() {
      return picture(20);
   }

   public Object image20$Click() throws IOException {
      return this.setWallpaper(20);
   }

   /**
    * This last pair sets the unit on AdmobBanner2, the component recorded last in run().
    */
   static Object lambda48() {
      return banner("AdmobBanner2");
   }

   static Object lambda49() {
      return banner("AdmobBanner2");
   }
}
