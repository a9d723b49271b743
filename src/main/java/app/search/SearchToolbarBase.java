package app.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * Base toolbar whose constructor passes the subclass's context and attributes on to Toolbar.
 */
public abstract class SearchToolbarBase extends Toolbar {

	protected SearchToolbarBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
