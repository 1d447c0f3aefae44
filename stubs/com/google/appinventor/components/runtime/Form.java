package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Stand-in for App Inventor's Form: the activity behind a screen. The compiled screen defines its
 * components in $define and receives their events through dispatchEvent.
 */
public abstract class Form extends Activity implements Component {
   // Event name to the component names whose handlers the screen registered for it.
   final HashMap<String, LinkedHashSet<String>> delegates = new HashMap<>();

   private LinearLayout screen;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.screen = new LinearLayout(this);
      this.screen.setOrientation(LinearLayout.VERTICAL);
      ScrollView scroller = new ScrollView(this);
      scroller.addView(this.screen);
      this.setContentView(scroller);
      try {
         this.$define();
      } catch (Throwable e) {
         throw new RuntimeException(e);
      }
      EventDispatcher.dispatchEvent(this, "Initialize");
   }

   public abstract void $define() throws Throwable;

   public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

   public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

   public void Title(String title) {
      this.setTitle(title);
   }

   // Visible components put their view on the screen, below the ones before them.
   void addView(View view) {
      this.screen.addView(view);
   }

   public Form getDispatchDelegate() {
      return this;
   }
}
