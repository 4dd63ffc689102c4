/*
 * Checks how PostParamData encodes one pair and how PostParamDatas joins several: an empty set
 * gives an empty string, pairs join with & in order, brackets become %5B and %5D, and the trailing
 * & of each pair is dropped only from the joined string.
 */
package com.alvalio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PostParamDataTest {
    @Test
    public void joinsEncodedPairsInOrderWithoutTheLastSeparator() {
        PostParamDatas params = new PostParamDatas();
        assertEquals("", params.getParamStringsUTF8());
        params.addParamData(new PostParamData("point[lat]", "35.1"));
        params.addParamData(new PostParamData("point[lng]", "139.7"));
        assertEquals("point%5Blat%5D=35.1&point%5Blng%5D=139.7", params.getParamStringsUTF8());
    }

    @Test
    public void utf8AndShiftJisEncodeNonAsciiTextDifferently() {
        PostParamData data = new PostParamData("name", "東京 駅");
        assertEquals("name=%E6%9D%B1%E4%BA%AC+%E9%A7%85&", data.makeMessageURLEncode2UTF8());
        assertEquals("name=%93%8C%8B%9E+%89%77&", data.makeMessageURLEncode2SJIS());
    }
}
