/*
 * Holds the base URL used by createService's client and a per-instance list of four file
 * extensions.
 */
package com.fenbevex.mazakdrs.restrofitApi;

import java.util.Arrays;
import java.util.List;

public class AppConstant {

    public static String WEb_public="http://192.168.1.105:5555/Service.asmx/";
    public List<String> upload= Arrays.asList("pdf","jpg","docx","txt");
}
