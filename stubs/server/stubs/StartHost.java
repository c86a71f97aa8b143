package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubs.backend.BackendServer;

/**
 * STAND-IN for the device: runs CarConnect in Robolectric as a phone would start it. It boots the
 * application from the manifest, starts the stand-in servers on 127.0.0.1, launches the manifest's
 * launcher activity, and prints what the screen shows (texts and controls), plus a PNG of it where
 * Robolectric's native graphics work. Run: mvn -B test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        System.out.println("backend stand-in: " + backend.startForApp());

        Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("screen of " + activity.getClass().getName() + ":");
        print(root, "  ");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        try {
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG of the screen: target/start-screen.png");
        } catch (Throwable e) {
            System.out.println("no PNG: native graphics unavailable (" + e + ")");
        }
        backend.stop();
    }

    /** The visible texts and controls, one a line, indented by depth. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) + " " : "";
        if (view instanceof TextInputLayout) {
            System.out.println(indent + "field " + id + "\"" + ((TextInputLayout) view).getHint() + "\"");
        } else if (view instanceof CompoundButton) {
            System.out.println(indent + "switch " + id + (((CompoundButton) view).isChecked() ? "[on] " : "[off] ")
                    + quote(((TextView) view).getText()));
        } else if (view instanceof EditText) {
            System.out.println(indent + "input " + id + quote(((EditText) view).getText()));
        } else if (view instanceof TextView && view.isClickable()) {
            System.out.println(indent + "button " + id + (view.isEnabled() ? "" : "(disabled) ") + quote(((TextView) view).getText()));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + "text " + id + quote(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String quote(CharSequence text) {
        return "\"" + text + "\"";
    }
}
