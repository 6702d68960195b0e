/*
 * Adds a left-side overlay menu drawer to any activity that extends it, with rows for other
 * screens, store links and sharing. onCreate attaches the drawer, inflates the menu layout into
 * it, sizes it and wires the rows to onClick. onClick opens the chosen screen or link and then
 * closes the drawer. Subclasses place their own layout with menuDrawer.setContentView, as
 * HomeActivity does.
 */
package in.nortavan.premam.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import in.nortavan.analytic.AnalyticUtils;
import in.nortavan.premam.R;
import in.nortavan.premam.utils.Constants;
import in.nortavan.utils.NortavanUtils;

import net.simonvt.menudrawer.MenuDrawer;
import net.simonvt.menudrawer.Position;

// activity to be inherited, have drawer in app
public class NortavanDrawer extends BaseActivity implements View.OnClickListener {
    public MenuDrawer menuDrawer;

    public static final String STATE_ACTIVE_POSITION = "net.simonvt.menudrawer.samples.RightMenuSample.activePosition";
    public static final String STATE_CONTENT_TEXT = "net.simonvt.menudrawer.samples.RightMenuSample.contentText";

    /**
     * Stays -1, and mContentText stays null, unless a saved state bundle restores them in
     * onCreate.
     */
    public int mActivePosition = -1;


    public String mContentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mActivePosition = savedInstanceState.getInt(STATE_ACTIVE_POSITION);
            mContentText = savedInstanceState.getString(STATE_CONTENT_TEXT);
        }

        // Attaching the drawer here lets subclasses use menuDrawer right after super.onCreate
        // returns.
        menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.OVERLAY, Position.LEFT, 0);
        menuDrawer.getMenuContainer().setBackgroundColor(getResources().getColor(R.color.drawer_bg));

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.drawer_layout, null);

        menuDrawer.setMenuView(view);

        // menu takes three quarters of the screen width
        final Display display = getWindowManager().getDefaultDisplay();
        // Integer division drops the remainder: a 1080-pixel-wide screen gives 1080 - 270 = 810,
        // and a 1081-pixel one gives 1081 - 270 = 811.
        final int posRight = display.getWidth() - (display.getWidth() / 4);


        menuDrawer.setMenuSize(posRight);
        // Must follow setMenuView, because the rows are looked up inside the menu view.
        setDrawer();
    }

    private void setDrawer() {
        menuDrawer.getMenuView().findViewById(R.id.homeLL).setOnClickListener(this);
        menuDrawer.getMenuView().findViewById(R.id.fanWallLL).setOnClickListener(this);
        menuDrawer.getMenuView().findViewById(R.id.castLL).setOnClickListener(this);
        menuDrawer.getMenuView().findViewById(R.id.otherAppLL).setOnClickListener(this);
        menuDrawer.getMenuView().findViewById(R.id.availableLL).setOnClickListener(this);
        menuDrawer.getMenuView().findViewById(R.id.rateLL).setOnClickListener(this);
        menuDrawer.getMenuView().findViewById(R.id.shareLL).setOnClickListener(this);
        menuDrawer.getMenuView().findViewById(R.id.settingsLL).setOnClickListener(this);
        menuDrawer.getMenuView().findViewById(R.id.aboutLL).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // BaseActivity.onClick runs first, and the switch then acts on drawer rows. homeLL has no
        // case, so tapping it only closes the drawer.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fanWallLL: {
                Intent intent = new Intent(this, CallerTunesActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.castLL: {
                Intent intent = new Intent(this, SocialActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.otherAppLL: {
                Uri uri = Uri.parse("market://search?q=pub:Sample Records Publisher");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // A device with no app for the market URI raises ActivityNotFoundException.
                    // That exception is turned into a short toast instead of ending the activity.
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "No app store found", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case R.id.availableLL: {
                Intent intent = new Intent(this, AlsoAvailableActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.rateLL: {
                AnalyticUtils.trackScreen(this, getResources().getString(R.string.rate_app_screen));
                Uri uri = Uri.parse(Constants.APP_LINK);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
            break;
            case R.id.shareLL: {
                AnalyticUtils.trackScreen(this, getResources().getString(R.string.share_app_screen));
                NortavanUtils.getInstance()
                        .shareLinkToOtherApplication(this, Constants.APP_LINK, "Share Application Link");
            }
            break;

            case R.id.settingsLL: {
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.aboutLL: {
                Intent intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
            }
            break;

        }
        // Runs after every click, including ids that matched no case. HomeActivity calls this
        // method first, so its own tile clicks also close the drawer.
        menuDrawer.closeMenu();
    }
}
