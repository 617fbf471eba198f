// Stand-in for the WeChat OpenSDK's WXMediaMessage (com.tencent.mm.opensdk): the content of a share.
package com.tencent.mm.opensdk.modelmsg;

/** A shared message: a title, a description, a thumbnail and one media object. */
public class WXMediaMessage {

    /** The payload of a message (an image, a web page, ...). */
    public interface IMediaObject {
        boolean checkArgs();
    }

    public String title;
    public String description;
    /** JPEG thumbnail bytes. */
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
