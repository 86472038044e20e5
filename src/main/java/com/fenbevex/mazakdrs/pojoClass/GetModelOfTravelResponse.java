/*
 * Holds one travel mode from the server, a numeric id and its name. Its setters return the object
 * itself so calls can be chained.
 */
package com.fenbevex.mazakdrs.pojoClass;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetModelOfTravelResponse {

    @SerializedName("ModeOfTravelId")
    @Expose
    private Integer ModeOfTravelId;

    @SerializedName("ModeOfTravel")
    @Expose
    private String ModeOfTravel;

    @NonNull
    public Integer getModeOfTravelId() {
        return ModeOfTravelId;
    }

    @NonNull
    public GetModelOfTravelResponse setModeOfTravelId(@NonNull Integer modeOfTravelId) {
        ModeOfTravelId = modeOfTravelId;
        return this;
    }

    @NonNull
    public String getModeOfTravel() {
        return ModeOfTravel;
    }

    @NonNull
    public GetModelOfTravelResponse setModeOfTravel(@NonNull String modeOfTravel) {
        ModeOfTravel = modeOfTravel;
        return this;
    }

}
