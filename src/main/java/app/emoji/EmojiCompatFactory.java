package app.emoji;

import androidx.emoji2.text.v_2;

import common.Action;
import util.SizedPool;

public abstract class EmojiCompatFactory {
    public static final Action pool = new Action(13);

    // Wraps a pool of the given size together with the handler and the shared action.
    public static v_2 create(int maxPoolSize, ItemHandler handler) {
        // Every call builds a fresh pool of its own, while the action passed alongside is shared
        // by all results.
        SizedPool emojiPool = new SizedPool(maxPoolSize);
        return new v_2(emojiPool, handler, pool, 18, false);
    }
}
