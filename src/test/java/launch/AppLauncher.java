package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import com.gallatec.bulkmessenger.R;
import com.gallatec.bulkmessenger.activity.MainActivity;

import fetch.ServerClient;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric, prints what the main screen shows and writes
 * target/main-screen.png. -Dcentre.id sets the centre id (none opens the settings dialog),
 * -Dserver.url points the app at the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // Without -Dserver.url the app keeps its own server address.
        ServerClient.serverUrl = System.getProperty("server.url", ServerClient.serverUrl);
        // Without -Dcentre.id this gives null, and the settings dialog opens.
        MainActivity activity = AppRun.start(true, System.getProperty("centre.id"));
        View screen = activity.getWindow().getDecorView();
        print(screen.findViewById(R.id.main), "");
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int index = 0; index < menu.size(); index++) {
            System.out.println("menu item: " + menu.getItem(index).getTitle());
        }
        Spinner spinner = activity.findViewById(R.id.sim_spinner);
        for (int index = 0; index < spinner.getCount(); index++) {
            System.out.println("SIM choice: " + spinner.getItemAtPosition(index));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle());
        }
        // createBitmap throws on a width or height of 0, so the screen must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws when the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/main-screen.png");
    }

    public static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Ids of 0 or below, such as NO_ID, have no resource name, and looking one up would throw.
        String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // A Spinner's children are views of its adapter; the choices are printed from the adapter
        // instead.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index), indent + "  ");
            }
        }
    }
}
