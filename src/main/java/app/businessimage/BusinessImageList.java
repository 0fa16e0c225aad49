/*
 * Holds the business images of a response; the list stays null until setImages is called.
 */
package app.businessimage;

import java.util.ArrayList;

import api.ApiResponse;

public class BusinessImageList extends ApiResponse {

    private ArrayList images;

    public BusinessImageList() {

    }

    public ArrayList getImages() {
        return images;
    }

    public void setImages(ArrayList images) {
        this.images = images;
    }

}
