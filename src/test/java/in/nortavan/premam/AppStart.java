package in.nortavan.premam;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import in.nortavan.premam.activity.HomeActivity;
import in.nortavan.premam.dto.Featured;
import in.nortavan.premam.manager.DbManager;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start, left out of the plain test run: mvn -B test -Dtest=AppStart. The application and its
 * launcher activity come up under Robolectric against the stub server; the started services run
 * and each alarm fires once, as the system would; then the home screen's texts are printed and
 * its picture saved to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends TestSupport {

    @Test
    public void start() throws Exception {
        music();
        HomeActivity home = open(HomeActivity.class);
        sync();
        runAnalyticService();
        ViewPager header = home.findViewById(R.id.viewPager);
        waitUntil(() -> header.getChildCount() > 0 && ((ImageView) header.getChildAt(0)).getDrawable() != null);
        View screen = home.getWindow().getDecorView();
        print(screen);
        for (Featured featured : DbManager.getInstance(app()).getFeatureds()) {
            System.out.println("Header image: " + featured.getImageId());
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
