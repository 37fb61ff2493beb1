/*
 * Robolectric tests of how Kites_PFG_MyImageCreationActivity shows the pictures in the app's
 * folder under the public Pictures directory. setUp grants read storage and creates that folder.
 * Each test then writes files into it, or writes nothing, starts the activity with setupActivity,
 * and checks the grid adapter, the shared Kites_PFG_Utils.IMAGEALLARY list and the visibility of
 * the empty-list message.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Naturephotoframe.Kites_PFG_Utils1.Kites_PFG_Utils;
import com.ixvetec.Naturephotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyImageCreationTest {
    private File folder;

    @Before
    public void setUp() {
        // The grant is given before any activity starts, so the activity can read the folder
        // instead of asking for access; deniedStorageIsNotAskedAgain takes it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The tests rely on the activity listing this folder, named by the app_name string
        // resource.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        folder.mkdirs();
    }

    @Test
    public void sixPicturesFillTheGridWithTwoAdSlots() throws Exception {
        // Six real 4x4 PNG files, so each one decodes as an image.
        for (int i = 0; i < 6; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "frame" + i + ".png"))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // A non-image file in the same folder; the count below only holds if it is left out of the
        // list.
        new File(folder, "notes.txt").createNewFile();
        Kites_PFG_MyImageCreationActivity activity = Robolectric.setupActivity(Kites_PFG_MyImageCreationActivity.class);
        RecyclerView grid = activity.findViewById(R.id.Image_list);
        // 8 is the 6 pictures plus 2 empty ad slots, which lines up with the null entries at
        // positions 0 and 5 checked below.
        assertEquals(8, grid.getAdapter().getItemCount());
        // IMAGEALLARY is static state that the activity fills; a null entry marks an ad slot, not
        // a picture.
        assertNull(Kites_PFG_Utils.IMAGEALLARY.get(0));
        assertNull(Kites_PFG_Utils.IMAGEALLARY.get(5));
        assertEquals(View.GONE, activity.findViewById(R.id.no_Image_list).getVisibility());
    }

    @Test
    public void emptyFolderShowsTheMessage() {
        // No pictures are written in this test, so the activity shows the message and hides the
        // grid.
        Kites_PFG_MyImageCreationActivity activity = Robolectric.setupActivity(Kites_PFG_MyImageCreationActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_Image_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Image_list).getVisibility());
    }

    @Test
    public void deniedStorageIsNotAskedAgain() {
        // This reverses the grant from setUp, so the activity has to request access when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Kites_PFG_MyImageCreationActivity activity = Robolectric.setupActivity(Kites_PFG_MyImageCreationActivity.class);
        // This is the request the activity made during setupActivity.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame passes only if the denial led to no new request, because a new request would
        // be recorded as a different object.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_Image_list).getVisibility());
    }
}
