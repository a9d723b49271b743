/*
 * Gives a check box a Material-style button tint made from the theme's activated, on-surface and
 * surface colors. The tint list is built once and cached in themeTintList.
 * setUseMaterialThemeColors applies that tint or clears it. onAttachedToWindow applies it again
 * when the flag is set but the box has no tint yet.
 */
package app.checkable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;
import com.dorvilor.zipxtract.R;

public final class MaterialCheckBox extends AppCompatCheckBox {
   /**
    * The four enabled/checked combinations, in the same order as the colors built in
    * getMaterialThemeColorsTintList. A negative attribute means that state must be absent, and
    * ColorStateList uses the first row that matches.
    */
   public static final int[][] STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   /**
    * Built only while null, so later calls reuse the first result even if the theme's colors would
    * now resolve differently.
    */
   public ColorStateList themeTintList;
   public boolean useMaterialThemeColors;

   public MaterialCheckBox(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Entry i of colors pairs with STATES[i]. Enabled and checked gets the activated color at full
    * alpha. Enabled and unchecked gets on-surface at 0.54 over surface. Both disabled rows get
    * on-surface at 0.38 over surface.
    */
   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.themeTintList == null) {
         int[] colors = new int[4];
         int activated = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
         int surface = MaterialColors.getColor(this, R.attr.colorSurface);
         colors[0] = MaterialColors.layer(surface, activated, 1.0F);
         colors[1] = MaterialColors.layer(surface, onSurface, 0.54F);
         colors[2] = MaterialColors.layer(surface, onSurface, 0.38F);
         colors[3] = MaterialColors.layer(surface, onSurface, 0.38F);
         this.themeTintList = new ColorStateList(STATES, colors);
      }

      return this.themeTintList;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // The tint is applied only when the flag is on and no button tint exists, so a tint set
      // elsewhere before attach is kept.
      if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         this.setButtonTintList(this.getMaterialThemeColorsTintList());
      } else {
         // Null removes the button tint entirely, whether or not this class set it.
         this.setButtonTintList(null);
      }

   }
}
