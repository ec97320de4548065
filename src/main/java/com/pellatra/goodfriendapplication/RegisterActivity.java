package com.pellatra.goodfriendapplication;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

public class RegisterActivity extends ActionBarActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is named only by its number. Nothing ties it to a layout name, so it must be
        // edited by hand if layout IDs are renumbered.
        setContentView(2130968829);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, but returning true still lets the options menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.skip_button) {
            // The skip item is consumed with no action, so super never sees it.
            return true;
        }

        // Up/Home closes this screen and then still falls through to super.
        if (id== android.R.id.home){
//            返回上一级界面
            finish();
        }


        return super.onOptionsItemSelected(item);
    }




}
