/*
 * Click handler that sends the user to one of several donation web pages. The page is chosen by a
 * fixed index, and the launch is delegated to the owning fragment's startActivity.
 */
package app.filebrowser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Each index opens one donation page through an ACTION_VIEW intent passed to startActivity.
 */
public final class DonateLinkClickListener implements View.OnClickListener {
    /**
     * Only startActivity is called on it; the fragment must be able to start activities when the
     * click arrives.
     */
    public final DonateFragment owner;
    /**
     * Values 0, 1 and 2 each have their own page. Every other value, such as 3 or -1, falls
     * through to the default page.
     */
    public final int index;

    public DonateLinkClickListener(DonateFragment donateFragment, int i) {
        this.index = i;
        this.owner = donateFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://liberapay.com/ExampleDev/donate"));
                this.owner.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/sponsors/ExampleDev"));
                this.owner.startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("https://paypal.me/ExampleDev"));
                this.owner.startActivity(intent3);
                return;
            default:
                Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse("https://ko-fi.com/exampledev"));
                this.owner.startActivity(intent4);
                return;
        }
    }
}
