/*
 * Shows the images saved in the app-named folder under the public Pictures directory as a
 * two-column grid. onCreate builds the grid and asks for storage read access. Once access is
 * granted, getMyCreationImage rebuilds the shared static Kites_PFG_Utils.IMAGEALLARY list,
 * reverses it, and has addAdvertisement insert null ad slots into it. It then hands that list to
 * the adapter. Back presses go through the interstitial ad manager, and the screen only closes
 * when the ad is dismissed.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvetec.Naturephotoframe.Kites_PFG_ADMODULE_Controller.Kites_PFG_ADModuleManager;
import com.ixvetec.Naturephotoframe.Kites_PFG_Recycle_Constant;
import com.ixvetec.Naturephotoframe.Kites_PFG_Utils1.Kites_PFG_Utils;
import com.ixvetec.Naturephotoframe.Kites_PFG_adapter.Kites_PFG_ImageAdapter;
import com.ixvetec.Naturephotoframe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Kites_PFG_MyImageCreationActivity extends AppCompatActivity {

    public RecyclerView Kites_MPE_Image_list;
    public Kites_PFG_ImageAdapter Kites_MPE_myCreationAdapter;
    public TextView Kites_MPE_no_Image_list;
    public int countitem = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pongal_my_creation__activity_);

        Kites_MPE_Image_list = findViewById(R.id.Image_list);
        Kites_MPE_no_Image_list = findViewById(R.id.no_Image_list);
        Kites_MPE_Image_list.setHasFixedSize(true);
        // The second argument fixes the grid at two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        Kites_MPE_Image_list.setLayoutManager(layoutManager);
        // Images are only loaded once read permission is confirmed, either here or later in
        // onRequestPermissionsResult.
        runTimePermission();


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final void runTimePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                getMyCreationImage();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is the value that onRequestPermissionsResult checks for.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else {
            // Below API 23, storage access is granted at install time, so the images load
            // directly.
            getMyCreationImage();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // A cancelled request brings no results. A denial is not asked again; the empty-list
            // message shows instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getMyCreationImage();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Kites_MPE_no_Image_list.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void getMyCreationImage() {

        // The result is read back from the shared static list after listAllImages runs, so the
        // list is cleared first to drop entries left from an earlier load.
        Kites_PFG_Utils.IMAGEALLARY.clear();
        // The folder scanned is the public Pictures directory plus "/" plus the app_name string.
        Kites_PFG_Utils.listAllImages(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + getString(R.string.app_name)));
        // Reverses whatever order listAllImages produced, before the ad slots are inserted.
        Collections.reverse(Kites_PFG_Utils.IMAGEALLARY);
        if (Kites_PFG_Utils.IMAGEALLARY != null && Kites_PFG_Utils.IMAGEALLARY.size() > 0) {
            Kites_MPE_no_Image_list.setVisibility(View.GONE);
            Kites_MPE_Image_list.setVisibility(View.VISIBLE);
            // addAdvertisement replaces IMAGEALLARY with a new list, so it must run before the
            // adapter is created, or the adapter would get the list without ad slots.
            addAdvertisement();
            Kites_MPE_myCreationAdapter = new Kites_PFG_ImageAdapter(Kites_PFG_MyImageCreationActivity.this, Kites_PFG_Utils.IMAGEALLARY);
            Kites_MPE_Image_list.setAdapter(Kites_MPE_myCreationAdapter);

        } else {
            Kites_MPE_no_Image_list.setVisibility(View.VISIBLE);
            Kites_MPE_Image_list.setVisibility(View.GONE);
        }
    }

    // Puts a null entry (ad slot) in front of every Creation_recycle images.
    public final void addAdvertisement() {


        ArrayList<String> TempList = new ArrayList<>();
        TempList.clear();

        // With no images, the result is a single null slot.
        if (Kites_PFG_Utils.IMAGEALLARY.size() == 0) {
            TempList.add(null);
        } else {
            int count = 0;

            for (int i = 0; i < Kites_PFG_Utils.IMAGEALLARY.size(); i++) {
                // count starts at 0, so a slot always comes before the first image. For example,
                // if Creation_recycle were 3, five images a to e would become null, a, b, c, null,
                // d, e (7 entries).
                if (count % Kites_PFG_Recycle_Constant.Creation_recycle == 0) {
                    TempList.add(null);
                }
                count++;
                TempList.add(Kites_PFG_Utils.IMAGEALLARY.get(i));

            }



        }
        Log.e("#addd", "" + TempList.size());
        // Swaps the shared static reference for the new list, so later readers of IMAGEALLARY see
        // the ad slots.
        Kites_PFG_Utils.IMAGEALLARY = TempList;

    }

    @Override
    public void onBackPressed() {

        try {
            // finish() runs only inside onAdDismissed. If the ad call throws, the exception is
            // swallowed and the activity stays open.
            Kites_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Back_Clicks(Kites_PFG_MyImageCreationActivity.this, new Kites_PFG_ADModuleManager.AdListener() {
                @Override
                public void onAdDismissed() {
                    finish();
                }
            });
        } catch (Exception | OutOfMemoryError e) {
        }

    }

}
