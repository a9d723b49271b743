package com.dorvilor.zipxtract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.filebrowser.SearchRepository;
import app.ui.adapter.FileAdapter;
import com.dorvilor.zipxtract.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startListsStorageFoldersFirst() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        new File(root, "b.txt").createNewFile();
        new File(root, "a.txt").createNewFile();
        new File(root, "zdir").mkdirs();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        SearchRepository browser = (SearchRepository) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        FileAdapter adapter = browser.adapter;
        assertEquals(3, adapter.getItemCount());
        assertEquals("zdir", adapter.getItems().get(0).file.getName());
        assertEquals("a.txt", adapter.getItems().get(1).file.getName());
    }
}
