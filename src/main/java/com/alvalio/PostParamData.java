/*
 * Holds one form field as a name and value pair and renders it as a URL-encoded "name=value&"
 * fragment in UTF-8 or Shift-JIS.
 */
package com.alvalio;

import java.net.URLEncoder;

public class PostParamData {
    String name="";
    String value="";

    public PostParamData(String name, String value){
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * For example, "point[lat]" and "35.6" become "point%5Blat%5D=35.6&". Returns null if encoding
     * throws.
     */
    public String makeMessageURLEncode2UTF8(){
        String msg = "";
        try {
            msg += (URLEncoder.encode(getName(),"UTF-8") + "=" + URLEncoder.encode(getValue(), "UTF-8") + "&");
        } catch (Exception e) {
            e.printStackTrace();
            msg = null;
        }
        return msg;
    }

    /**
     * Same output format as the UTF-8 version, but bytes are percent-encoded as Shift-JIS; returns
     * null if encoding throws.
     */
    public String makeMessageURLEncode2SJIS(){
        String msg = "";
        try {
            msg += (URLEncoder.encode(getName(),"Shift-JIS") + "=" + URLEncoder.encode(getValue(), "Shift-JIS") + "&");
        } catch (Exception e) {
            e.printStackTrace();
            msg = null;
        }
        return msg;
    }
}
