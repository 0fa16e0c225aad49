package messaging

import android.os.Parcel
import android.os.Parcelable
import com.renvarix.encuentra24.model.RelatedAd

/**
 * A sent contact message's id with the related ads it may be replicated to; handed to
 * RelatedAdsFragment in its arguments.
 */
class MessageData(val messageId: Int, val relatedAds: List<RelatedAd>) : Parcelable {

    fun getAds(): List<RelatedAd> = relatedAds

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(messageId)
        dest.writeTypedList(relatedAds)
    }

    companion object CREATOR : Parcelable.Creator<MessageData> {
        override fun createFromParcel(source: Parcel): MessageData =
            MessageData(source.readInt(), source.createTypedArrayList(RelatedAd.CREATOR).orEmpty())

        override fun newArray(size: Int): Array<MessageData?> = arrayOfNulls(size)
    }
}
