package com.qualetor;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int fadeout=0x7f040001;
        public static final int loading_anim=0x7f040002;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bgrd=0x7f020000;
        public static final int btnbgrd=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int pls01=0x7f020003;
        public static final int pls01s=0x7f020004;
        public static final int pls02=0x7f020005;
        public static final int pls02s=0x7f020006;
        public static final int pls03=0x7f020007;
        public static final int pls03s=0x7f020008;
        public static final int pls04=0x7f020009;
        public static final int pls04s=0x7f02000a;
        public static final int pls05=0x7f02000b;
        public static final int pls05s=0x7f02000c;
        public static final int pls06=0x7f02000d;
        public static final int pls06s=0x7f02000e;
        public static final int pls07=0x7f02000f;
        public static final int pls07s=0x7f020010;
        public static final int pls08=0x7f020011;
        public static final int pls08s=0x7f020012;
        public static final int pls09=0x7f020013;
        public static final int pls09s=0x7f020014;
        public static final int pls10=0x7f020015;
        public static final int pls10s=0x7f020016;
        public static final int pls11=0x7f020017;
        public static final int pls11s=0x7f020018;
        public static final int pls12=0x7f020019;
        public static final int pls12s=0x7f02001a;
        public static final int progress_1=0x7f02001b;
        public static final int progress_10=0x7f02001c;
        public static final int progress_11=0x7f02001d;
        public static final int progress_12=0x7f02001e;
        public static final int progress_2=0x7f02001f;
        public static final int progress_3=0x7f020020;
        public static final int progress_4=0x7f020021;
        public static final int progress_5=0x7f020022;
        public static final int progress_6=0x7f020023;
        public static final int progress_7=0x7f020024;
        public static final int progress_8=0x7f020025;
        public static final int progress_9=0x7f020026;
    }
    public static final class id {
        public static final int but1=0x7f050000;
        public static final int but2=0x7f050001;
        public static final int but3=0x7f050002;
        public static final int coverflow=0x7f050006;
        public static final int full_img=0x7f050005;
        public static final int img_layout=0x7f050004;
        public static final int loadingImageView=0x7f050003;
    }
    public static final class layout {
        public static final int dialog=0x7f030000;
        public static final int dialogimg=0x7f030001;
        public static final int imageview=0x7f030002;
        public static final int main=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
}
