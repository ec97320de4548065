/*
 * Sends a new circle action to Circles.postAction, with title, start and end times, address, fee,
 * images and introduction as strings and peoplenum as an int.
 */
package com.pellatra.goodfriendapplication.protocol;

public class PostAction extends ApiRequest{
    public String title;
    public String actiondatetime;
    public String actionenddatetime;
    public String address;
    public String fee;
    /**
     * A single string, unlike the images list in PostToCircle.
     */
    public String indexingimages;
    public String introduction;
    public int peoplenum;

    public PostAction() {
        super("Circles.postAction");
    }
}
