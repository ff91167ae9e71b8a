/*
 * Loads the bundled address/address.json asset and turns its province, city and county tree into
 * three parallel lists, emitted once inside a map. The create step reads the asset into a string,
 * and the map step parses it with org.json. The chain runs both steps on the io scheduler and
 * delivers the map on the Android main thread. An exception thrown while opening, reading or
 * parsing reaches the subscriber as onError, because Observable.create and map both route thrown
 * exceptions there.
 */
package com.taldarex.wuye.V2.learn.model;

import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.learn.bean.Address;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseAddressJsonModel extends IBaseModel {

    public Observable<Map<String, Object>> parseAddress() {

        // Copies the asset line by line into an in-memory buffer. The whole file is held in memory
        // before parsing starts, and one string is emitted, followed by completion.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {

                String fileName = "address/address.json";
                InputStream is = null;
                InputStreamReader isr = null;
                ByteArrayOutputStream baos = null;
                OutputStreamWriter writer = null;

                is = App.getMyApplication().getAssets().open(fileName);
                isr = new InputStreamReader(is, "UTF-8");
                baos = new ByteArrayOutputStream();
                writer = new OutputStreamWriter(baos, "UTF-8");

                BufferedReader reader = new BufferedReader(isr);
                BufferedWriter bufferedWriter = new BufferedWriter(writer);

                String line;
                // readLine strips each line ending and newLine adds the platform separator back.
                // The text is rebuilt with uniform line breaks, which JSON parsing treats as
                // whitespace.
                while ((line = reader.readLine()) != null) {
                    bufferedWriter.write(line);
                    bufferedWriter.newLine();
                    bufferedWriter.flush();
                }
                reader.close();
                // Closing the writer chain flushes any remaining encoded bytes into baos before
                // toByteArray reads them.
                bufferedWriter.close();
                byte[] bytes = baos.toByteArray();
                e.onNext(new String(bytes));
                e.onComplete();

            }
        }).map(new Function<String, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(String str) throws Exception {
                JSONObject jsonObj = new JSONObject(str);

                // The root's children are provinces, each province's children are cities, and each
                // city's children are counties. getJSONArray and the typed getters throw
                // JSONException when a key is missing or has the wrong type, which fails the whole
                // parse.
                JSONArray jsonArray = jsonObj.getJSONArray("children");
                List<Address> provinces = new ArrayList<>();
                List<List<Address>> citys = new ArrayList<>();
                // The three lists are indexed in parallel: for province i and city j, the city is
                // citys.get(i).get(j) and its counties are countys.get(i).get(j). For example, a
                // root with two provinces gives provinces, citys and countys each a size of 2, and
                // citys.get(1).size() equals countys.get(1).size().
                List<List<List<Address>>> countys = new ArrayList<>(); // 县 可能没有
                for (int i = 0; i < jsonArray.length(); i++) {
                    Address provinceAddress = new Address();
                    JSONObject provinceObj = jsonArray.getJSONObject(i);
                    String area_name = provinceObj.getString("area_name");
                    int area_code = provinceObj.getInt("area_code");
                    provinceAddress.setArea_name(area_name);
                    provinceAddress.setArea_code(area_code);
                    provinces.add(provinceAddress);

                    JSONArray cityJsonArray = provinceObj.getJSONArray("children");
                    List<Address> addressList = new ArrayList<>();
                    List<List<Address>> countyLists = new ArrayList<>();
                    for (int j = 0; j < cityJsonArray.length(); j++) {
                        Address cityAddress = new Address();
                        JSONObject cityObj = cityJsonArray.getJSONObject(j);
                        String name = cityObj.getString("area_name");
                        int code = cityObj.getInt("area_code");
                        cityAddress.setArea_name(name);
                        cityAddress.setArea_code(code);
                        addressList.add(cityAddress);

                        JSONArray countJsonArray = cityObj.getJSONArray("children");
                        List<Address> countyList = new ArrayList<>();
                        for (int k = 0; k < countJsonArray.length(); k++) {
                            Address countAddress = new Address();
                            JSONObject countyObj = countJsonArray.getJSONObject(k);
                            String countyName = countyObj.getString("area_name");
                            int countyCode = countyObj.getInt("area_code");
                            countAddress.setArea_name(countyName);
                            countAddress.setArea_code(countyCode);
                            countyList.add(countAddress);
                        }

                        // A city with an empty children array gets one placeholder county with an
                        // empty name and code 0, so every county list holds at least one entry. A
                        // province with no cities still adds empty lists to both citys and
                        // countys.
                        if (countyList.size() == 0) {
                            Address countAddress = new Address();
                            countAddress.setArea_name("");
                            countAddress.setArea_code(0);
                            countyList.add(countAddress);
                        }
                        countyLists.add(countyList);
                    }
                    citys.add(addressList);
                    countys.add(countyLists);
                }

                // Callers read the lists by the keys provinces, citys and countys and must cast
                // them back to their nested list types.
                Map<String, Object> map = new HashMap<>();
                map.put("provinces", provinces);
                map.put("citys", citys);
                map.put("countys", countys);
                return map;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
