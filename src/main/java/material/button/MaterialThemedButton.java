/*
 * Button whose button tint can follow three theme colors. While useMaterialThemeColors is on, it
 * applies a four-state ColorStateList that is built once and cached; turning the flag off clears
 * the tint. onAttachedToWindow reapplies the themed tint when the flag is on but no tint is set.
 */
package material.button;

import D5.N;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import p.r_2;

public final class MaterialThemedButton extends r_2 {

    /**
     * Each row pairs with the color at the same index, and ColorStateList uses the first row that
     * matches the view's state.
     */
    public static final int[][] CHECKED_STATES = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialThemedButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            // The factor given to N.z is 1 for enabled checked, 0.54 for enabled unchecked and
            // 0.38 for both disabled rows, so the two disabled rows get the same color.
            int[] colors = new int[4];
            int color = N.u(this, 2130903298);
            int color2 = N.u(this, 2130903317);
            int color3 = N.u(this, 2130903340);
            colors[0] = N.z(1f, color3, color);
            colors[1] = N.z(0.54f, color3, color2);
            colors[2] = N.z(0.38f, color3, color2);
            colors[3] = N.z(0.38f, color3, color2);
            tintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
