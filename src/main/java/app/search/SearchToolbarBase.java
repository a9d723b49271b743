package app.search;

import androidx.appcompat.widget.Toolbar;

/**
 * Base toolbar whose constructor passes a null context and null attributes to Toolbar.
 */
public abstract class SearchToolbarBase extends Toolbar {

	protected SearchToolbarBase() {
		super(null, null);
	}
}
