package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for App Inventor's Image: a picture from the app's assets on the screen, which raises
 * Click when tapped.
 */
public class Image implements Component {
   private final Form form;
   private final ImageView view;
   private String picture = "";

   public Image(Form form) {
      this.form = form;
      this.view = new ImageView(form);
      this.view.setOnClickListener(view -> this.Click());
      form.addView(this.view);
   }

   public void Click() {
      EventDispatcher.dispatchEvent(this, "Click");
   }

   public String Picture() {
      return this.picture;
   }

   public void Picture(String path) {
      this.picture = path;
      // Only the app's assets are read here. App Inventor's Image also loads pictures from other
      // paths, such as URLs.
      try(InputStream in = this.form.getAssets().open(path)) {
         this.view.setImageBitmap(BitmapFactory.decodeStream(in));
      } catch (IOException e) {
         // An unreadable picture leaves the image empty, as a missing one would.
         Log.w("Image", "cannot read " + path, e);
         this.view.setImageDrawable(null);
      }
   }

   public Form getDispatchDelegate() {
      return this.form;
   }
}
