/*
 * Robolectric tests that drive MainActivity's grid, the theme screen it opens, that screen's save
 * button and the info menu. A static block installs a Picasso singleton with no memory cache and a
 * downloader that never touches the network. The downloader returns a bitmap whose width is the
 * address's index in MainActivity.link plus one, so a test can tell which picture an ImageView
 * shows from its drawable's width. Helpers poll the main looper until a picture arrives, check and
 * start the next launched activity, and simulate a tap on a grid cell.
 */
package com.projeto.wallpapersproject;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static {
        Context app = RuntimeEnvironment.getApplication();
        // Cache.NONE sends every load through the downloader, so a picture shown earlier cannot
        // satisfy a later check from memory.
        Picasso.setSingletonInstance(new Picasso.Builder(app).memoryCache(Cache.NONE).downloader(new UrlConnectionDownloader(app) {
            @Override
            public Response load(Uri uri, int policy) {
                // Index 3 yields a 4x1 bitmap. An address not in the list gives index -1 and width
                // 0, which createBitmap rejects with an exception.
                int position = Arrays.asList(MainActivity.link).indexOf(uri.toString());
                return new Response(Bitmap.createBitmap(position + 1, 1, Bitmap.Config.ARGB_8888), false);
            }
        }).build());
    }

    /**
     * JUnit creates a new instance for each test, so every test starts from a freshly set-up
     * MainActivity and grid.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView grid = main.findViewById(R.id.recyclerView);

    static int shownWidth(ImageView view) throws Exception {
        // Picasso decodes off the main thread and posts the result back. The loop therefore sleeps
        // to let that work run, then idles the main looper to deliver it. After 100 tries it gives
        // up, and the null drawable makes the next call throw.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        return view.getDrawable().getIntrinsicWidth();
    }

    <T extends Activity> T opened(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // launch. If nothing was started, intent is null and the test errors.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void startShowsGridAndBanner() throws Exception {
        // Start must have asked for a permission with request code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        // The adapter reports the length of MainActivity.link unchanged.
        assertEquals(32, grid.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            // The i-th visible cell should show picture i, whose fake bitmap is i + 1 pixels wide.
            assertEquals(i + 1, shownWidth((ImageView) grid.getChildAt(i)));
        }
        // The AdView stub only records the request passed to loadAd, so a non-null request means
        // the banner was asked to load.
        assertNotNull(((AdView) main.findViewById(R.id.adView)).request);
    }

    ThemeActivity tap(int position) {
        View cell = grid.getChildAt(position);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The cell's getX and getY are in the grid's coordinates, which is what
            // findChildViewUnder expects. DOWN followed by UP there forms a single tap.
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cell.getX(), cell.getY(), 0));
        }
        ThemeActivity theme = opened(ThemeActivity.class);
        // The extra carries the position as decimal text, which ThemeActivity parses back.
        assertEquals("" + position, theme.getIntent().getStringExtra("PATH_PICTURE"));
        return theme;
    }

    @Test
    public void tappedCellShowsItsPicture() throws Exception {
        // Tapping cell 3 must show picture 3 (width 4), and a later tap on cell 1 must show
        // picture 1 (width 2).
        assertEquals(4, shownWidth(tap(3).findViewById(R.id.imageView)));
        assertEquals(2, shownWidth(tap(1).findViewById(R.id.imageView)));
    }

    @Test
    public void saveWritesThePictureOnceLoaded() throws Exception {
        ThemeActivity theme = tap(3);
        // Picture 3's address must end in 3D.png, the name that save derives from it.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "3D.png");
        View save = theme.findViewById(R.id.save);
        save.performClick();
        // A click before the picture arrives shows the loading toast and writes no file.
        assertEquals("Still loading", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        // Waits for the picture so that the second click finds a drawable.
        shownWidth(theme.findViewById(R.id.imageView));
        save.performClick();
        assertEquals("Saved to " + file, ShadowToast.getTextOfLatestToast());
        assertTrue(file.length() > 0);
    }

    @Test
    public void infoShowsNameAndVersion() {
        shadowOf(main).clickMenuItem(R.id.info);
        TextView text = opened(InfoActivity.class).findViewById(R.id.text);
        // The about string filled with the version name must read exactly this.
        assertEquals("Wallpapers, version 1.5", text.getText().toString());
    }
}
