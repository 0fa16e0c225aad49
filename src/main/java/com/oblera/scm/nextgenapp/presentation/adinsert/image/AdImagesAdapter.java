/*
 * Backs a horizontal gallery of ad image slots. After each updateImageCount call the list holds
 * exactly maxImages entries, made up of IMAGE slots and UPLOAD placeholders. addImage turns the
 * first placeholder into a WAITING image keyed by its URI string, and updateImageStatus and
 * removeImage later find that slot again by the same string. Row clicks go to the listener given
 * to the constructor.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageView;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageViewStatus;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageViewType;

import java.util.ArrayList;
import java.util.List;

public class AdImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Slots in display order; chooseAsMainImage moves the chosen slot to index 0.
     */
    private List<AdImageView> imageList;
    private AdImagesAction.ImageClick imagesAction;
    /**
     * Slot count that prepareImageList enforces and addImage scans.
     */
    private int maxImages;

    public AdImagesAdapter(List<AdImageView> imageList, int maxImages, AdImagesAction.ImageClick imagesAction) {
        // A null list becomes an empty one; slots appear only when updateImageCount pads it.
        this.imageList = imageList != null ? imageList : new ArrayList<AdImageView>();
        this.imagesAction = imagesAction;
        this.maxImages = maxImages;
    }

    public List<AdImageView> getImageList() {
        return imageList;
    }

    /**
     * Neither pads nor notifies; updateImageCount does both.
     */
    public void setImageList(List<AdImageView> imageList) {
        this.imageList = imageList;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.insert_ad_gallery_item, parent, false);
        // Each row gets a delegate that forwards to the constructor's listener.
        return new AdImagesViewHolder(view, new AdImagesAction.ImageClick() {
            @Override
            public void onImageClick(AdImageView model) {
                imagesAction.onImageClick(model);
            }

            @Override
            public void onUploadClick() {
                imagesAction.onUploadClick();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AdImagesViewHolder is ever created above, so this cast holds.
        AdImagesViewHolder item = (AdImagesViewHolder) holder;
        item.populate(imageList.get(position));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Skips slots without a server model, such as placeholders and images whose status was never
     * updated.
     */
    public List<MediaData> getImagesData(){
        if(imageList == null){
            return null;
        }
        List<MediaData> mediaList = new ArrayList<>();
        for(AdImageView adImage : imageList){
            if(adImage.getModel() != null) {
                mediaList.add(adImage.getModel().getMediaData());
            }
        }
        return mediaList;
    }
    public ArrayList<String> getImagesUris(){
        if(imageList == null){
            return null;
        }
        ArrayList<String> uriList = new ArrayList<>();
        for(AdImageView adImage : imageList){
            if(adImage.getModel() != null) {
                uriList.add(adImage.getModel().getOriginalUri());
            }
        }
        return uriList;
    }

    /**
     * Fills the first UPLOAD slot within maxImages. With slots IMAGE, UPLOAD, UPLOAD, the entry
     * lands at index 1. If no slot is free, only the recount runs.
     */
    public void addImage(String entry){
        for(int i=0; i < maxImages; i++){
            // view type 1 is an empty placeholder slot, 0 an image
            if (imageList.get(i).getViewType() == AdImageViewType.Type.UPLOAD) {
                imageList.get(i).setViewType(AdImageViewType.Type.IMAGE);
                imageList.get(i).setViewStatus(AdImageViewStatus.Status.WAITING);
                imageList.get(i).setUri(entry);
                break;
            }
        }
        updateImageCount();
    }

    /**
     * The media's original URI must equal the string passed to addImage. The stored model is what
     * getImagesData and getImagesUris read.
     */
    public void updateImageStatus(MediaResponseModel media, int statusType){
        int index = findImageIndex(media.getOriginalUri());
        imageList.get(index).setViewStatus(statusType);
        imageList.get(index).setModel(media);
        updateImageCount();
    }
    /**
     * Later slots shift left, and the recount appends a placeholder at the end.
     */
    public void removeImage(String uri) {
        imageList.remove(findImageIndex(uri));
        updateImageCount();
    }
    public void clearImages(){
        imageList = new ArrayList<>();
        updateImageCount();
    }

    /**
     * Removal uses equality, and the slots before the chosen one shift right by one.
     */
    public void chooseAsMainImage(AdImageView imageView){
        imageList.remove(imageView);
        imageList.add(0, imageView);
        notifyDataSetChanged();
    }

    public boolean hasImagesUploaded(){
        return getUploadedImages() > 0 ? true : false;
    }
    /**
     * Counts IMAGE slots, including those still WAITING.
     */
    public int getUploadedImages(){
        int mediaCounter = 0;
        for(AdImageView image : imageList){
            if(image.getViewType() == AdImageViewType.Type.IMAGE){
                mediaCounter++;
            }
        }
        return mediaCounter;
    }

    public void updateImageCount(){
        if(imageList == null) return;

        prepareImageList();
        notifyDataSetChanged();
    }
    /**
     * Uses TextUtils.equals, so two null URIs match; when nothing matches, the result stays 0.
     */
    public int  findImageIndex(String uri){
        int index = 0;
        for(int i=0; i < imageList.size(); i++){
            if(TextUtils.equals(imageList.get(i).getUri(), uri)){
                index = i;
                break;
            }
        }
       return index;
    }
    // Pads the list with placeholder slots up to maxImages and trims anything beyond it
    private void prepareImageList() {
        while(imageList.size() < maxImages){
            AdImageView placeholderSlot = new AdImageView();
            placeholderSlot.setViewType(AdImageViewType.Type.UPLOAD);
            imageList.add(placeholderSlot);
        }
        // Trimming drops from the end, so lowering maxImages from 5 to 3 discards the last two
        // slots even if they hold images.
        while(imageList.size() > maxImages){
            imageList.remove(imageList.size()-1);
        }
    }
}
