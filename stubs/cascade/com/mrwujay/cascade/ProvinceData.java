/* Stand-in for the city cascade picker (com.mrwujay.cascade), not served by any registry: the area
 * data shared by ThreeCascade and its dialog's confirm listener. load(Context) loads the
 * province/city/district table (cities.json, a Java resource next to this class), ThreeCascade
 * moves the selection, getSelectedArea() gives the chosen area as text. */
package com.mrwujay.cascade;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProvinceData {

    /** Province names; cities[p] the city names of province p; districts[p][c] those of city c. */
    String[] provinces = new String[0];
    String[][] cities = new String[0][];
    String[][][] districts = new String[0][][];

    int province;
    int city;
    int district;

    public ProvinceData() {
    }

    /** Loads the province/city/district table from the class path. */
    public void load(Context context) {
        try {
            InputStream in = ProvinceData.class.getResourceAsStream("cities.json");
            if (in == null) {
                throw new IllegalStateException("com/mrwujay/cascade/cities.json is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            JSONArray list = new JSONObject(bytes.toString("UTF-8")).getJSONArray("provinces");
            int pc = list.length();
            String[] provinceNames = new String[pc];
            String[][] cityNames = new String[pc][];
            String[][][] districtNames = new String[pc][][];
            for (int p = 0; p < pc; p++) {
                JSONObject po = list.getJSONObject(p);
                provinceNames[p] = po.getString("name");
                JSONArray cs = po.getJSONArray("cities");
                cityNames[p] = new String[cs.length()];
                districtNames[p] = new String[cs.length()][];
                for (int c = 0; c < cs.length(); c++) {
                    JSONObject co = cs.getJSONObject(c);
                    cityNames[p][c] = co.getString("name");
                    JSONArray ds = co.getJSONArray("districts");
                    districtNames[p][c] = new String[ds.length()];
                    for (int d = 0; d < ds.length(); d++) {
                        districtNames[p][c][d] = ds.getString(d);
                    }
                }
            }
            provinces = provinceNames;
            cities = cityNames;
            districts = districtNames;
            province = city = district = 0;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read cities.json", e);
        } catch (JSONException e) {
            throw new IllegalStateException("cannot parse cities.json", e);
        }
    }

    /**
     * The chosen area: province, city and district run together (a municipality's name once), or
     * "" while no complete area is chosen.
     */
    public String getSelectedArea() {
        String[] c = cityNames();
        String[] d = districtNames();
        if (province >= provinces.length || city >= c.length || district >= d.length) {
            return "";
        }
        String p = provinces[province];
        return (p.equals(c[city]) ? p : p + c[city]) + d[district];
    }

    String[] cityNames() {
        return province < cities.length ? cities[province] : new String[0];
    }

    String[] districtNames() {
        String[] c = cityNames();
        return city < c.length ? districts[province][city] : new String[0];
    }

    void selectProvince(int index) {
        province = index;
        city = 0;
        district = 0;
    }

    void selectCity(int index) {
        city = index;
        district = 0;
    }

    void selectDistrict(int index) {
        district = index;
    }
}
