package app.checkable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d;
import com.dorvilor.zipxtract.R;

import app.widget.CompatCheckBox;

public final class MaterialCheckBox extends CompatCheckBox {
   /**
    * Each row is matched by index with the colors array built below, so reordering one means
    * reordering the other.
    */
   public static final int[][] STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   public ColorStateList themeTintList;
   public boolean useMaterialThemeColors;

   public MaterialCheckBox(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      // Built once per view and cached, so later calls reuse the first list.
      if (this.themeTintList == null) {
         int[] colors = new int[4];
         int activatedAttr = c_2.I(this, R.attr.colorControlActivated);
         int activated = d.P(this.getContext(), activatedAttr);
         int onSurface = d.P(this.getContext(), c_2.I(this, R.attr.colorOnSurface));
         int surface = d.P(this.getContext(), c_2.I(this, R.attr.colorSurface));
         // Slots 0 to 3 must follow the row order of STATES.
         colors[0] = d.H(surface, activated, 1.0F);
         colors[1] = d.H(surface, onSurface, 0.54F);
         colors[2] = d.H(surface, onSurface, 0.38F);
         colors[3] = d.H(surface, onSurface, 0.38F);
         this.themeTintList = new ColorStateList(STATES, colors);
      }

      return this.themeTintList;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Reapplies the theme tint on attach only while no button tint is present.
      if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         this.setButtonTintList(this.getMaterialThemeColorsTintList());
      } else {
         // Turning the option off clears any button tint, not only one set by this class.
         this.setButtonTintList((ColorStateList)null);
      }

   }
}
