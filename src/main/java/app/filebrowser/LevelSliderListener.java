/*
 * Slider listener that rewrites a dialog's level label on each value change. It pairs a level from
 * one list with a description at the same index of a parallel array.
 */
package app.filebrowser;

import app.checks.NullChecks;

import android.widget.TextView;

import app.ui.binding.LevelBinding;

import com.google.android.material.slider.Slider;

import java.util.List;

public final class LevelSliderListener implements Slider.OnChangeListener {
    /**
     * Read at the same index as labels, so it needs at least labels.length items.
     */
    public final List levels;
    public final String[] labels;
    public final CreateArchiveDialog fragment;


    public LevelSliderListener(String[] labels, CreateArchiveDialog fragment, List levels) {
        this.labels = labels;
        this.fragment = fragment;
        this.levels = levels;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The cast truncates toward zero. For example, 2.7 gives 2, and -0.5 gives 0, which passes
        // the check below.
        int i = (int) value;
        if (i >= 0) {
            String[] levelLabels = this.labels;
            // With 5 labels, a value of 5.0 gives i = 5, which returns here without touching the
            // label.
            if (i >= levelLabels.length) {
                return;
            }
            LevelBinding binding = this.fragment.binding;
            if (binding != null) {
                TextView levelLabel = binding.levelLabel;
                Object level = this.levels.get(i);
                String levelDescription = levelLabels[i];
                // For example, level 6 with description "fast" shows "Level 6 (fast)".
                levelLabel.setText("Level " + level + " (" + levelDescription + ")");
                return;
            }
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
    }
}
