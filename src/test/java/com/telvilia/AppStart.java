package com.telvilia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.ui.launch.TelviLiaLauncherActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FullScreenAd;

/**
 * The start (README): the host's part only. Robolectric creates the real TelviLiaApp from the
 * manifest; this starts the launcher, lets its 5 s splash pass, closes the app-open ad if one shows
 * (the user's close), follows the launcher to the main screen, and prints and draws each screen.
 * Not part of the default test run: {@code mvn -B test -Dtest=AppStart}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(TelviLiaLauncherActivity.class).setup().visible().get();
        show(launcher, "start-1-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        if (FullScreenAd.shownAd() != null) {
            System.out.println("START app-open ad shown; closing it");
            FullScreenAd.closeShownAd(false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().visible().get();
        registered();
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "start-2-main");
        System.out.println("START user " + TelviLiaApp.instance.getDataTable().userid);
    }

    /**
     * Prints the screen's visible texts and writes its picture to target/NAME.png.
     */
    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("START " + activity.getClass().getSimpleName() + ":" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
