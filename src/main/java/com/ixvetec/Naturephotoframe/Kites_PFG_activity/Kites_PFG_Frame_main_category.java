/*
 * Fetches a list of categories from the server and shows it as a single shuffled column with null
 * entries inserted as ad slots. onCreate sets the layout and fade, asks for image access, wires
 * the back image and calls init. init binds the views, creates the helper and the lists, then
 * picks the category call. loadCategories runs a Kites_PFG_LoadCat task whose listener clears the
 * lists on start and fills them on end, then calls setEmpty, which shuffles, adds ad slots through
 * addAdvertisement and attaches a new adapter. The views and lists must exist before
 * loadCategories runs, which is why init creates them first.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Naturephotoframe.Kites_PFG_Recycle_Constant;
import com.ixvetec.Naturephotoframe.Kites_PFG_Utils1.Kites_PFG_Utils;
import com.ixvetec.Naturephotoframe.Kites_PFG_adapter.Kites_PFG_CategoryAdapter;
import com.ixvetec.Naturephotoframe.Kites_PFG_asyncTask.Kites_PFG_LoadCat;
import com.ixvetec.Naturephotoframe.Kites_PFG_interfaces.Kites_PFG_CategoryListener;
import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemCat;
import com.ixvetec.Naturephotoframe.Kites_PFG_utils.Kites_PFG_Constants;
import com.ixvetec.Naturephotoframe.Kites_PFG_utils.Kites_PFG_Methods;
import com.ixvetec.Naturephotoframe.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Collections;

public class Kites_PFG_Frame_main_category extends AppCompatActivity {

    public String type;
    public ArrayList<Kites_PFG_ItemCat> Quotes;
    /**
     * Both lists are cleared when a load starts and filled when it ends. Only the image list is
     * handed to the adapter. addAdvertisement replaces the image list with a new object, so any
     * earlier reference to it no longer sees updates.
     */
    public ArrayList<Kites_PFG_ItemCat> Kites_MPE_arrayList_image_cat, Kites_MPE_arrayList_text_cat;
    public RecyclerView Kites_MPE_bg_cat_recycler;
    public Kites_PFG_Methods Kites_MPE_methods;
    public CircularProgressBar Kites_MPE_pb_quote_by_cat;
    public ImageView Kites_MPE_imgback;

    public void init() {
        Kites_MPE_bg_cat_recycler = findViewById(R.id.bg_cat_recycler);
        Kites_MPE_pb_quote_by_cat = findViewById(R.id.pb_quote_by_cat);

        // The helper checks connectivity, builds the request, and shows toasts and dialogs, so it
        // must be created before loadCategories is called.
        Kites_MPE_methods = new Kites_PFG_Methods(Kites_PFG_Frame_main_category.this);

        Kites_MPE_arrayList_image_cat = new ArrayList<>();
        Kites_MPE_arrayList_text_cat = new ArrayList<>();
        Quotes = new ArrayList<>();

        // A categoryListCode of 101 picks the "get_cat_list" call and stores 101 in
        // loadedCategoryListCode. Any other value picks "get_cat_list1" and stores 102, so after
        // init loadedCategoryListCode is always 101 or 102.
        if (Kites_PFG_Utils.categoryListCode == 101) {
            loadCategories("get_cat_list");
            Kites_PFG_Utils.loadedCategoryListCode = 101;
        } else {
            loadCategories("get_cat_list1");
            Kites_PFG_Utils.loadedCategoryListCode = 102;
        }
    }
    public final void setupWindowAnimations()
    {
        Transition fade = new Fade();
        fade.setDuration(800);
        getWindow().setEnterTransition(fade);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pongal_activity_frame_main_category);
        setupWindowAnimations();
        checkAccess();

        Kites_MPE_imgback = findViewById(R.id.imgback);
        // The main screen is started as a new screen and this one is not finished, so it stays on
        // the back stack.
        Kites_MPE_imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(Kites_PFG_Frame_main_category.this, Kites_PFG_MainActivity.class);
                startActivity(i);
            }
        });
        // Only ArrayIndexOutOfBoundsException is caught here; any other exception from init still
        // propagates out of onCreate.
        try {
            init();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public final void loadCategories(String Kites_MPE_method) {
        // With no connection nothing is requested and no message is shown, so the list and
        // progress bar keep the visibility set by the layout.
        if (Kites_MPE_methods.isConnectingToInternet()) {
            Log.e("#methodCat", Kites_MPE_method);
            // Only the method name differs between the two category calls; every other request
            // argument is fixed at 0, empty strings or null.
            Kites_PFG_LoadCat frames = new Kites_PFG_LoadCat(
                    new Kites_PFG_CategoryListener() {
                        @Override
                        public void onStart() {
                            // Hiding the list and emptying both lists before the result arrives
                            // keeps rows from an earlier load from showing alongside new ones.
                            Kites_MPE_bg_cat_recycler.setVisibility(View.GONE);
                            Kites_MPE_pb_quote_by_cat.setVisibility(View.VISIBLE);
                            Kites_MPE_arrayList_image_cat.clear();
                            Kites_MPE_arrayList_text_cat.clear();
                        }

                        @Override
                        public void onEnd(String success, String verifyStatus, String message, ArrayList<Kites_PFG_ItemCat> arrayListImage, ArrayList<Kites_PFG_ItemCat> arrayListText) {
                            if (getApplicationContext() != null) {
                                // There are three outcomes. A success value of "1" with any
                                // verifyStatus except "-1" fills and shows the list. A success of
                                // "1" with "-1" shows the verify dialog with the server message
                                // and leaves the list hidden. Any other success value hides the
                                // list and shows a server error toast.
                                if (success.equals("1")) {
                                    if (!verifyStatus.equals("-1")) {
                                        Kites_MPE_arrayList_image_cat.addAll(arrayListImage);
                                        Kites_MPE_arrayList_text_cat.addAll(arrayListText);
                                        Kites_MPE_pb_quote_by_cat.setVisibility(View.INVISIBLE);
                                        setEmpty(true);
                                    } else {
                                        Kites_MPE_methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                                    }
                                } else {
                                    setEmpty(false);
                                    Kites_MPE_methods.showToast(getString(R.string.err_server));
                                }
                                // The bar ends GONE on every path, which overrides the INVISIBLE
                                // set in the success branch.
                                Kites_MPE_pb_quote_by_cat.setVisibility(View.GONE);
                            }
                        }
                    }, Kites_MPE_methods.getAPIRequest(Kites_MPE_method, 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null));
            frames.execute();
        }
    }

    /**
     * Passing true shows and rebuilds the list, and passing false only hides it, whatever the list
     * contents.
     */
    public final void setEmpty(Boolean Kites_MPE_empty) {
        if (Kites_MPE_empty) {
            Kites_MPE_bg_cat_recycler.setVisibility(View.VISIBLE);
            // Shuffling happens before the ad slots are added, so the slots stay at fixed
            // intervals while the category order changes on each load.
            Collections.shuffle(Kites_MPE_arrayList_image_cat);
            // This must run before the adapter is built, because it swaps in a new list and the
            // adapter gets whatever list the field holds at that moment, nulls included.
            addAdvertisement();
            RecyclerView.Adapter adapter = new Kites_PFG_CategoryAdapter(Kites_PFG_Frame_main_category.this, Kites_MPE_arrayList_image_cat, type);
            Log.e("#arraylistss", String.valueOf(Kites_MPE_arrayList_image_cat));
            // A span count of 1 makes the grid a single column.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);

            Kites_MPE_bg_cat_recycler.setLayoutManager(layoutManager);
            Kites_MPE_bg_cat_recycler.smoothScrollToPosition(Kites_MPE_bg_cat_recycler.getBottom());
            Kites_MPE_bg_cat_recycler.setItemAnimator(new DefaultItemAnimator());
            Kites_MPE_bg_cat_recycler.setHasFixedSize(true);
            adapter.setHasStableIds(true);
            Kites_MPE_bg_cat_recycler.setAdapter(adapter);
        } else {
            Kites_MPE_bg_cat_recycler.setVisibility(View.GONE);
        }
    }

    // Inserts null entries as ad slots every MainCategoryActivityCount items when ads are on
    public final void addAdvertisement() {
        // c counts the real items seen, and a null goes in before each item where c is a multiple
        // of the count. For example, with a count of 3 and items a to g, the result is null, a, b,
        // c, null, d, e, f, null, g. An empty list stays empty, and the count must be non-zero for
        // the modulo.
        int c = 0;
        ArrayList<Kites_PFG_ItemCat> itemList = new ArrayList<>();
        itemList.clear();
        for (int i = 0; i < Kites_MPE_arrayList_image_cat.size(); i++) {
            // The flag is checked on every pass. If it is anything other than "1", c stays 0 and
            // the copy has no nulls.
            if (Kites_PFG_Constants.o_mainCategoryActivity.equals("1")) {
                if (c % Kites_PFG_Recycle_Constant.MainCategoryActivityCount == 0) {
                    itemList.add(null);
                }
                c++;
            }
            itemList.add(Kites_MPE_arrayList_image_cat.get(i));
        }

        Kites_MPE_arrayList_image_cat = itemList;
    }

    @Override
    public void onBackPressed() {
        // Exceptions and OutOfMemoryError thrown by finish are swallowed, so pressing back never
        // crashes here.
        try {
            finish();
        } catch (Exception ex) {
        } catch (OutOfMemoryError er) {
        }
    }
    public final void checkAccess () {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Nothing is checked on API 21 or below. Above it, a request is made only when the
        // permission is missing and the device runs API 33 or later, so on lower versions a
        // missing storage grant is left as it is.
        if (currentapiVersion > android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (!checkPermission()) {
                if (currentapiVersion >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission();
                }
            }
        }
    }
    public final void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 1 is used on both branches, and this activity does not override
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
    public final boolean checkPermission() {
        // On API 33 and later only READ_MEDIA_IMAGES counts. Below that, both storage permissions
        // must be granted, so a grant of just one of them returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
