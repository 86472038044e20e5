package com.fenbevex.mazakdrs.pojoClass;

/**
 * Reply type of GetSearchEnquireNoCust. No screen calls that search, so no field is read.
 */
public class SearchByIdAndName {
}
