package base;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's screens: an AppCompat activity (Material theme, toolbars, dialogs). */
public class AppCompatBaseActivity extends AppCompatActivity {
}
