/*
 * Loads the address data off the main thread and narrows it to one province and one city for a set
 * of picker lists. getProvinces clears the four lists, reads and parses the asset on an RxJava io
 * thread, then runs parseProvinceData on the Android main thread, which fills the lists, sets
 * isLoaded and calls the CallUpdate listener. The lists and the flag are static, so all instances
 * share them and each getProvinces call empties what earlier calls built. setUpdate has to be
 * called before the data arrives, since the listener is called without a null check.
 */
package com.soldanor.gzq.mould.util.city;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ParseProvinceDataUtil {

    private Context mContext;
    /**
     * Set to true after a parse with a usable area code; nothing here sets it back to false, even
     * when getProvinces clears the lists.
     */
    public static boolean isLoaded = false;
    String pcode="";
    private CallUpdate callUpdate;

    /**
     * Index i in all four lists refers to the same province: options1Items holds the province,
     * options2Items its city names, options3Items each city's child names and options4Items the
     * matching child ids.
     */
    public static ArrayList<JsonModelTwo> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options4Items = new ArrayList<>();

    public ParseProvinceDataUtil(Context context) {

        mContext = context;
    }
    public void getProvinces(String cityCode, String areaCode){

        // Clearing happens at once on the caller's thread, so the lists stay empty until the
        // background load finishes.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        options4Items.clear();
        Observable.create(new ObservableOnSubscribe<ArrayList<JsonModelTwo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<JsonModelTwo>> emitter) throws Exception {
                // A new GetProvinceDataUtil is made per call, so the asset is read and parsed
                // again each time.
                emitter.onNext(new GetProvinceDataUtil().initJsonData(mContext));
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> parseProvinceData(value,cityCode,areaCode));
    }


    public void parseProvinceData(ArrayList<JsonModelTwo> jsonModel,String cityCode,String areaCode) {
        // A null area code or one shorter than two characters does nothing: the lists stay empty
        // and neither isLoaded nor the listener is touched.
        if(areaCode!=null&&areaCode.length()>1){
            // province code: first two digits of the area code followed by "0000"
            pcode=areaCode.substring(0,2) +"0000";
            // For areaCode "440305", pcode is "440000", so only a province whose code equals
            // "440000" is taken.
            for (int i=0;i<jsonModel.size();i++){
                // Fresh lists for each province; for provinces that don't match they stay empty
                // and the size checks below skip them.
                ArrayList<String> ct_detail = new ArrayList<>();
                ArrayList<ArrayList<String>> ar_detail = new ArrayList<>();
                ArrayList<ArrayList<String>> ca_detail = new ArrayList<>();
                if (pcode.equals(jsonModel.get(i).getCode())){
                    // Adds only the matching province, so options1Items lines up with the other
                    // lists.
                    options1Items.add(jsonModel.get(i));

                    // A province with no cities gets one "" placeholder, and the same list
                    // instance is put into both ar_detail and ca_detail, giving [""], [[""]] and
                    // [[""]].
                    if(jsonModel.get(i).getNext()==null||jsonModel.get(i).getNext().size() < 1){
                        ct_detail.add("");
                        ar_detail.add(ct_detail);
                        ca_detail.add(ct_detail);
                    }else {
                        for (int c=0;c<jsonModel.get(i).getNext().size();c++){
                            // Only cities whose code equals cityCode are kept, and several
                            // matching cities are all added; if none match, nothing is added to
                            // options2Items to options4Items while options1Items already holds the
                            // province.
                            if (jsonModel.get(i).getNext().get(c).getCityCode().equals(cityCode)){
                                ct_detail.add(jsonModel.get(i).getNext().get(c).getName());
                                ArrayList<String> ct0_detail = new ArrayList<>();
                                ArrayList<String>  ca0_detail = new ArrayList<>();
                                // A city with no children gets "" in both the name list and the id
                                // list so each still has one entry.
                                if (jsonModel.get(i).getNext().get(c).getNext() == null|| jsonModel.get(i).getNext().get(c).getNext().size() == 0) {
                                    ct0_detail.add("");
                                    ca0_detail.add("");
                                }
                                else {
                                    for (int k=0;k<jsonModel.get(i).getNext().get(c).getNext().size();k++){
                                        String ctName = jsonModel.get(i).getNext().get(c).getNext().get(k).getName();
                                        // Names and ids are added at the same index k, so
                                        // options3Items and options4Items line up entry by entry.
                                        String caName = jsonModel.get(i).getNext().get(c).getNext().get(k).getId();
                                        ct0_detail.add(ctName);
                                        ca0_detail.add(caName);
                                    }
                                }
                                ar_detail.add(ct0_detail);
                                ca_detail.add(ca0_detail);
                            }
                        }
                    }
                }
                if (ct_detail.size() > 0)
                    options2Items.add(ct_detail);
                if (ar_detail.size() > 0)
                    options3Items.add(ar_detail);
                if (ca_detail.size() > 0)
                    options4Items.add(ca_detail);
            }
            isLoaded = true;
            // Runs on the main thread because of observeOn in getProvinces.
            callUpdate.update();
        }
    }

    /**
     * Returns the shared static list itself, so callers see later clears and refills.
     */
    public ArrayList<JsonModelTwo> getOptions1Items() {
        return options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3Items() {
        return options3Items;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions4Items() {
        return options4Items;
    }
    public boolean isIsLoaded() {
        return isLoaded;
    }


    /**
     * Called once the lists are filled; set through setUpdate.
     */
    public interface CallUpdate {
        void update();

    }
    public void setUpdate(CallUpdate update) {
        callUpdate = update;
    }

}
