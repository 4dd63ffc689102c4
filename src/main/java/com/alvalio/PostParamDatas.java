/*
 * Collects form fields in insertion order and joins them into one UTF-8 form body.
 */
package com.alvalio;

import java.util.ArrayList;
import java.util.Iterator;

public class PostParamDatas {
    private ArrayList<PostParamData> postParamDataList = new ArrayList<PostParamData>();

    public void addParamData(PostParamData postParamData) {
        postParamDataList.add(postParamData);
    }

    /**
     * Each field contributes "name=value&", and the last "&" is then removed, so two fields give
     * "a=1&b=2" and no fields give "".
     */
    public String getParamStringsUTF8() {
        String result = "";
        Iterator<PostParamData> i = postParamDataList.iterator();
        while(i.hasNext()){
            PostParamData  postParamData = i.next();
            result += postParamData.makeMessageURLEncode2UTF8();
        }
        // Drop the trailing separator
        result = result.replaceAll("&$", "");
        return result;
    }
}
