// Stand-in for the WeChat OpenSDK's WXImageObject (com.tencent.mm.opensdk): an image to share.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** An image payload; the bitmap is kept as PNG bytes in {@link #imageData}. */
public class WXImageObject implements WXMediaMessage.IMediaObject {

    public byte[] imageData;
    public String imagePath;

    public WXImageObject() {
    }

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }

    @Override
    public boolean checkArgs() {
        return (imageData != null && imageData.length > 0)
                || (imagePath != null && !imagePath.isEmpty());
    }
}
