/*
 * Holds one hole's text, images, par and two drawn paths with durations. The constructor sets the
 * name, zeroes number and par, and empties description. Callers fill the other fields directly.
 */
package com.ixritra.adventuregolf.awesome;

public class Hole {
    public  String name;
    public  Integer number;
    public  Integer par;
    public  String description;
    public String proTip;

    public String detailImage;

    public String detailOverlayImage;

    public String thumbnailOverlayImage;
    public String thumbnail;

    //coordinates to draw the "Your Path"
    public  int[]  holePath1;
    public  double holePath1Duration;
    public  int[]  holePath2;
    public  double holePath2Duration;




    public Hole(String startName){
        this.name= startName;
        this.number=0; //PLACEHOLDER
        this.par=0; //PLACEHOLDER
        this.description="";
    }


}
