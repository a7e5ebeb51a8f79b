package com.syvora.shape;

public final class R {
    public static final class attr {
        private attr() {}

        public static final int drawableBottomHeight = 2130969205;

        public static final int drawableBottomSelected = 2130969206;

        public static final int drawableBottomWidth = 2130969207;

        public static final int drawableLeftHeight = 2130969210;

        public static final int drawableLeftSelected = 2130969211;

        public static final int drawableLeftWidth = 2130969212;

        public static final int drawableRightHeight = 2130969214;

        public static final int drawableRightSelected = 2130969215;

        public static final int drawableRightWidth = 2130969216;

        public static final int drawableTopHeight = 2130969222;

        public static final int drawableTopSelected = 2130969223;

        public static final int drawableTopWidth = 2130969224;

        public static final int drawableWithText = 2130969225;

        public static final int normalTextColor = 2130969940;

        public static final int shapeBackground = 2130970258;

        public static final int shapeBackgroundDisable = 2130970259;

        public static final int shapeBackgroundSelected = 2130970260;

        public static final int shapeGradientOrientation = 2130970262;

        public static final int shapeStrokeColor = 2130970264;

        public static final int shapeStrokeColorDisable = 2130970265;

        public static final int shapeStrokeColorSelected = 2130970266;

        public static final int shapeStrokeWidth = 2130970267;

        public static final int shapeStrokeWidthDisable = 2130970268;

        public static final int shapeTextColorDisable = 2130970269;

        public static final int shapeTextColorSelected = 2130970270;

        public static final int wsCornerRadius = 2130970796;

        public static final int wsLeftBottomCornerRadius = 2130970797;

        public static final int wsLeftTopCornerRadius = 2130970798;

        public static final int wsRightBottomCornerRadius = 2130970799;

        public static final int wsRightTopCornerRadius = 2130970800;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] WsAppButton = new int[]{2130969160, 2130969161, 2130969225, 2130969510, 2130969517,
                2130969938, 2130969939, 2130969940, 2130970022, 2130970023,
                2130970258, 2130970259, 2130970260, 2130970262, 2130970264, 2130970265,
                2130970266, 2130970267, 2130970268, 2130970269, 2130970270, 2130970796,
                2130970797, 2130970798, 2130970799, 2130970800};

        public static final int WsAppButton_disableColor = 0;

        public static final int WsAppButton_disableEndColor = 1;

        public static final int WsAppButton_drawableWithText = 2;

        public static final int WsAppButton_isGradient = 3;

        public static final int WsAppButton_isSupportUserDefine = 4;

        public static final int WsAppButton_normalColor = 5;

        public static final int WsAppButton_normalEndColor = 6;

        public static final int WsAppButton_normalTextColor = 7;

        public static final int WsAppButton_pressedColor = 8;

        public static final int WsAppButton_pressedEndColor = 9;

        public static final int WsAppButton_shapeBackground = 10;

        public static final int WsAppButton_shapeBackgroundDisable = 11;

        public static final int WsAppButton_shapeBackgroundSelected = 12;

        public static final int WsAppButton_shapeGradientOrientation = 13;

        public static final int WsAppButton_shapeStrokeColor = 14;

        public static final int WsAppButton_shapeStrokeColorDisable = 15;

        public static final int WsAppButton_shapeStrokeColorSelected = 16;

        public static final int WsAppButton_shapeStrokeWidth = 17;

        public static final int WsAppButton_shapeStrokeWidthDisable = 18;

        public static final int WsAppButton_shapeTextColorDisable = 19;

        public static final int WsAppButton_shapeTextColorSelected = 20;

        public static final int WsAppButton_wsCornerRadius = 21;

        public static final int WsAppButton_wsLeftBottomCornerRadius = 22;

        public static final int WsAppButton_wsLeftTopCornerRadius = 23;

        public static final int WsAppButton_wsRightBottomCornerRadius = 24;

        public static final int WsAppButton_wsRightTopCornerRadius = 25;

        public static final int[] WsShape = new int[]{2130969160, 2130969161, 2130969510, 2130969517, 2130969938,
                2130969939, 2130970022, 2130970023, 2130970258, 2130970259, 2130970260,
                2130970262, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268,
                2130970269, 2130970796, 2130970797, 2130970798, 2130970799, 2130970800};

        public static final int WsShape_disableColor = 0;

        public static final int WsShape_disableEndColor = 1;

        public static final int WsShape_isGradient = 2;

        public static final int WsShape_isSupportUserDefine = 3;

        public static final int WsShape_normalColor = 4;

        public static final int WsShape_normalEndColor = 5;

        public static final int WsShape_pressedColor = 6;

        public static final int WsShape_pressedEndColor = 7;

        public static final int WsShape_shapeBackground = 8;

        public static final int WsShape_shapeBackgroundDisable = 9;

        public static final int WsShape_shapeBackgroundSelected = 10;

        public static final int WsShape_shapeGradientOrientation = 11;

        public static final int WsShape_shapeStrokeColor = 12;

        public static final int WsShape_shapeStrokeColorDisable = 13;

        public static final int WsShape_shapeStrokeColorSelected = 14;

        public static final int WsShape_shapeStrokeWidth = 15;

        public static final int WsShape_shapeStrokeWidthDisable = 16;

        public static final int WsShape_shapeTextColorDisable = 17;

        public static final int WsShape_wsCornerRadius = 18;

        public static final int WsShape_wsLeftBottomCornerRadius = 19;

        public static final int WsShape_wsLeftTopCornerRadius = 20;

        public static final int WsShape_wsRightBottomCornerRadius = 21;

        public static final int WsShape_wsRightTopCornerRadius = 22;

        public static final int[] WsShapeButton = new int[]{2130969160, 2130969161, 2130969510, 2130969517, 2130969938,
                2130969939, 2130969940, 2130970022, 2130970023, 2130970258, 2130970259, 2130970260,
                2130970262, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268, 2130970269,
                2130970796, 2130970797, 2130970798, 2130970799, 2130970800};

        public static final int WsShapeButton_disableColor = 0;

        public static final int WsShapeButton_disableEndColor = 1;

        public static final int WsShapeButton_isGradient = 2;

        public static final int WsShapeButton_isSupportUserDefine = 3;

        public static final int WsShapeButton_normalColor = 4;

        public static final int WsShapeButton_normalEndColor = 5;

        public static final int WsShapeButton_normalTextColor = 6;

        public static final int WsShapeButton_pressedColor = 7;

        public static final int WsShapeButton_pressedEndColor = 8;

        public static final int WsShapeButton_shapeBackground = 9;

        public static final int WsShapeButton_shapeBackgroundDisable = 10;

        public static final int WsShapeButton_shapeBackgroundSelected = 11;

        public static final int WsShapeButton_shapeGradientOrientation = 12;

        public static final int WsShapeButton_shapeStrokeColor = 13;

        public static final int WsShapeButton_shapeStrokeColorDisable = 14;

        public static final int WsShapeButton_shapeStrokeColorSelected = 15;

        public static final int WsShapeButton_shapeStrokeWidth = 16;

        public static final int WsShapeButton_shapeStrokeWidthDisable = 17;

        public static final int WsShapeButton_shapeTextColorDisable = 18;

        public static final int WsShapeButton_wsCornerRadius = 19;

        public static final int WsShapeButton_wsLeftBottomCornerRadius = 20;

        public static final int WsShapeButton_wsLeftTopCornerRadius = 21;

        public static final int WsShapeButton_wsRightBottomCornerRadius = 22;

        public static final int WsShapeButton_wsRightTopCornerRadius = 23;

        public static final int[] WsShapeConstraintLayout = new int[]{2130969160, 2130969161, 2130969510, 2130969517,
                2130969938, 2130969939, 2130970022, 2130970023, 2130970258,
                2130970259, 2130970260, 2130970262, 2130970264, 2130970265,
                2130970266, 2130970267, 2130970268, 2130970269, 2130970796,
                2130970797, 2130970798, 2130970799, 2130970800};

        public static final int WsShapeConstraintLayout_disableColor = 0;

        public static final int WsShapeConstraintLayout_disableEndColor = 1;

        public static final int WsShapeConstraintLayout_isGradient = 2;

        public static final int WsShapeConstraintLayout_isSupportUserDefine = 3;

        public static final int WsShapeConstraintLayout_normalColor = 4;

        public static final int WsShapeConstraintLayout_normalEndColor = 5;

        public static final int WsShapeConstraintLayout_pressedColor = 6;

        public static final int WsShapeConstraintLayout_pressedEndColor = 7;

        public static final int WsShapeConstraintLayout_shapeBackground = 8;

        public static final int WsShapeConstraintLayout_shapeBackgroundDisable = 9;

        public static final int WsShapeConstraintLayout_shapeBackgroundSelected = 10;

        public static final int WsShapeConstraintLayout_shapeGradientOrientation = 11;

        public static final int WsShapeConstraintLayout_shapeStrokeColor = 12;

        public static final int WsShapeConstraintLayout_shapeStrokeColorDisable = 13;

        public static final int WsShapeConstraintLayout_shapeStrokeColorSelected = 14;

        public static final int WsShapeConstraintLayout_shapeStrokeWidth = 15;

        public static final int WsShapeConstraintLayout_shapeStrokeWidthDisable = 16;

        public static final int WsShapeConstraintLayout_shapeTextColorDisable = 17;

        public static final int WsShapeConstraintLayout_wsCornerRadius = 18;

        public static final int WsShapeConstraintLayout_wsLeftBottomCornerRadius = 19;

        public static final int WsShapeConstraintLayout_wsLeftTopCornerRadius = 20;

        public static final int WsShapeConstraintLayout_wsRightBottomCornerRadius = 21;

        public static final int WsShapeConstraintLayout_wsRightTopCornerRadius = 22;

        public static final int[] WsShapeImageView = new int[]{2130969160, 2130969161, 2130969510, 2130969517,
                2130969938, 2130969939, 2130970022, 2130970023, 2130970258, 2130970259,
                2130970260, 2130970262, 2130970264, 2130970265, 2130970266, 2130970267,
                2130970268, 2130970269, 2130970796, 2130970797, 2130970798, 2130970799, 2130970800};

        public static final int WsShapeImageView_disableColor = 0;

        public static final int WsShapeImageView_disableEndColor = 1;

        public static final int WsShapeImageView_isGradient = 2;

        public static final int WsShapeImageView_isSupportUserDefine = 3;

        public static final int WsShapeImageView_normalColor = 4;

        public static final int WsShapeImageView_normalEndColor = 5;

        public static final int WsShapeImageView_pressedColor = 6;

        public static final int WsShapeImageView_pressedEndColor = 7;

        public static final int WsShapeImageView_shapeBackground = 8;

        public static final int WsShapeImageView_shapeBackgroundDisable = 9;

        public static final int WsShapeImageView_shapeBackgroundSelected = 10;

        public static final int WsShapeImageView_shapeGradientOrientation = 11;

        public static final int WsShapeImageView_shapeStrokeColor = 12;

        public static final int WsShapeImageView_shapeStrokeColorDisable = 13;

        public static final int WsShapeImageView_shapeStrokeColorSelected = 14;

        public static final int WsShapeImageView_shapeStrokeWidth = 15;

        public static final int WsShapeImageView_shapeStrokeWidthDisable = 16;

        public static final int WsShapeImageView_shapeTextColorDisable = 17;

        public static final int WsShapeImageView_wsCornerRadius = 18;

        public static final int WsShapeImageView_wsLeftBottomCornerRadius = 19;

        public static final int WsShapeImageView_wsLeftTopCornerRadius = 20;

        public static final int WsShapeImageView_wsRightBottomCornerRadius = 21;

        public static final int WsShapeImageView_wsRightTopCornerRadius = 22;

        public static final int[] WsShapeLinearLayout = new int[]{2130969160, 2130969161, 2130969510, 2130969517,
                2130969938, 2130969939, 2130970022, 2130970023, 2130970258,
                2130970259, 2130970260, 2130970262, 2130970264, 2130970265,
                2130970266, 2130970267, 2130970268, 2130970269, 2130970796,
                2130970797, 2130970798, 2130970799, 2130970800};

        public static final int WsShapeLinearLayout_disableColor = 0;

        public static final int WsShapeLinearLayout_disableEndColor = 1;

        public static final int WsShapeLinearLayout_isGradient = 2;

        public static final int WsShapeLinearLayout_isSupportUserDefine = 3;

        public static final int WsShapeLinearLayout_normalColor = 4;

        public static final int WsShapeLinearLayout_normalEndColor = 5;

        public static final int WsShapeLinearLayout_pressedColor = 6;

        public static final int WsShapeLinearLayout_pressedEndColor = 7;

        public static final int WsShapeLinearLayout_shapeBackground = 8;

        public static final int WsShapeLinearLayout_shapeBackgroundDisable = 9;

        public static final int WsShapeLinearLayout_shapeBackgroundSelected = 10;

        public static final int WsShapeLinearLayout_shapeGradientOrientation = 11;

        public static final int WsShapeLinearLayout_shapeStrokeColor = 12;

        public static final int WsShapeLinearLayout_shapeStrokeColorDisable = 13;

        public static final int WsShapeLinearLayout_shapeStrokeColorSelected = 14;

        public static final int WsShapeLinearLayout_shapeStrokeWidth = 15;

        public static final int WsShapeLinearLayout_shapeStrokeWidthDisable = 16;

        public static final int WsShapeLinearLayout_shapeTextColorDisable = 17;

        public static final int WsShapeLinearLayout_wsCornerRadius = 18;

        public static final int WsShapeLinearLayout_wsLeftBottomCornerRadius = 19;

        public static final int WsShapeLinearLayout_wsLeftTopCornerRadius = 20;

        public static final int WsShapeLinearLayout_wsRightBottomCornerRadius = 21;

        public static final int WsShapeLinearLayout_wsRightTopCornerRadius = 22;

        public static final int[] WsShapeTextView = new int[]{16843117, 16843118, 16843119, 16843120, 16843666,
                16843667, 2130969160, 2130969161, 2130969205, 2130969206, 2130969207,
                2130969210, 2130969211, 2130969212, 2130969214, 2130969215, 2130969216,
                2130969222, 2130969223, 2130969224, 2130969225, 2130969510, 2130969517,
                2130969938, 2130969939, 2130969940, 2130970022, 2130970023, 2130970258,
                2130970259, 2130970260, 2130970262, 2130970264, 2130970265, 2130970266,
                2130970267, 2130970268, 2130970269, 2130970270, 2130970796, 2130970797,
                2130970798, 2130970799, 2130970800};

        public static final int WsShapeTextView_android_drawableBottom = 1;

        public static final int WsShapeTextView_android_drawableEnd = 5;

        public static final int WsShapeTextView_android_drawableLeft = 2;

        public static final int WsShapeTextView_android_drawableRight = 3;

        public static final int WsShapeTextView_android_drawableStart = 4;

        public static final int WsShapeTextView_android_drawableTop = 0;

        public static final int WsShapeTextView_disableColor = 6;

        public static final int WsShapeTextView_disableEndColor = 7;

        public static final int WsShapeTextView_drawableBottomHeight = 8;

        public static final int WsShapeTextView_drawableBottomSelected = 9;

        public static final int WsShapeTextView_drawableBottomWidth = 10;

        public static final int WsShapeTextView_drawableLeftHeight = 11;

        public static final int WsShapeTextView_drawableLeftSelected = 12;

        public static final int WsShapeTextView_drawableLeftWidth = 13;

        public static final int WsShapeTextView_drawableRightHeight = 14;

        public static final int WsShapeTextView_drawableRightSelected = 15;

        public static final int WsShapeTextView_drawableRightWidth = 16;

        public static final int WsShapeTextView_drawableTopHeight = 17;

        public static final int WsShapeTextView_drawableTopSelected = 18;

        public static final int WsShapeTextView_drawableTopWidth = 19;

        public static final int WsShapeTextView_drawableWithText = 20;

        public static final int WsShapeTextView_isGradient = 21;

        public static final int WsShapeTextView_isSupportUserDefine = 22;

        public static final int WsShapeTextView_normalColor = 23;

        public static final int WsShapeTextView_normalEndColor = 24;

        public static final int WsShapeTextView_normalTextColor = 25;

        public static final int WsShapeTextView_pressedColor = 26;

        public static final int WsShapeTextView_pressedEndColor = 27;

        public static final int WsShapeTextView_shapeBackground = 28;

        public static final int WsShapeTextView_shapeBackgroundDisable = 29;

        public static final int WsShapeTextView_shapeBackgroundSelected = 30;

        public static final int WsShapeTextView_shapeGradientOrientation = 31;

        public static final int WsShapeTextView_shapeStrokeColor = 32;

        public static final int WsShapeTextView_shapeStrokeColorDisable = 33;

        public static final int WsShapeTextView_shapeStrokeColorSelected = 34;

        public static final int WsShapeTextView_shapeStrokeWidth = 35;

        public static final int WsShapeTextView_shapeStrokeWidthDisable = 36;

        public static final int WsShapeTextView_shapeTextColorDisable = 37;

        public static final int WsShapeTextView_shapeTextColorSelected = 38;

        public static final int WsShapeTextView_wsCornerRadius = 39;

        public static final int WsShapeTextView_wsLeftBottomCornerRadius = 40;

        public static final int WsShapeTextView_wsLeftTopCornerRadius = 41;

        public static final int WsShapeTextView_wsRightBottomCornerRadius = 42;

        public static final int WsShapeTextView_wsRightTopCornerRadius = 43;

        public static final int[] WsShapeView = new int[]{2130969160, 2130969161, 2130969510, 2130969517, 2130969938,
                2130969939, 2130970022, 2130970023, 2130970258, 2130970259, 2130970260,
                2130970262, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268,
                2130970269, 2130970796, 2130970797, 2130970798, 2130970799, 2130970800};

        public static final int WsShapeView_disableColor = 0;

        public static final int WsShapeView_disableEndColor = 1;

        public static final int WsShapeView_isGradient = 2;

        public static final int WsShapeView_isSupportUserDefine = 3;

        public static final int WsShapeView_normalColor = 4;

        public static final int WsShapeView_normalEndColor = 5;

        public static final int WsShapeView_pressedColor = 6;

        public static final int WsShapeView_pressedEndColor = 7;

        public static final int WsShapeView_shapeBackground = 8;

        public static final int WsShapeView_shapeBackgroundDisable = 9;

        public static final int WsShapeView_shapeBackgroundSelected = 10;

        public static final int WsShapeView_shapeGradientOrientation = 11;

        public static final int WsShapeView_shapeStrokeColor = 12;

        public static final int WsShapeView_shapeStrokeColorDisable = 13;

        public static final int WsShapeView_shapeStrokeColorSelected = 14;

        public static final int WsShapeView_shapeStrokeWidth = 15;

        public static final int WsShapeView_shapeStrokeWidthDisable = 16;

        public static final int WsShapeView_shapeTextColorDisable = 17;

        public static final int WsShapeView_wsCornerRadius = 18;

        public static final int WsShapeView_wsLeftBottomCornerRadius = 19;

        public static final int WsShapeView_wsLeftTopCornerRadius = 20;

        public static final int WsShapeView_wsRightBottomCornerRadius = 21;

        public static final int WsShapeView_wsRightTopCornerRadius = 22;
    }

    public static final class id {
        private id() {}

        public static final int BL_TR = 2131361793;

        public static final int BOTTOM_TOP = 2131361797;

        public static final int BR_TL = 2131361798;

        public static final int LEFT_RIGHT = 2131361820;

        public static final int RIGHT_LEFT = 2131361831;

        public static final int TL_BR = 2131361841;

        public static final int TOP_BOTTOM = 2131361842;

        public static final int TR_BL = 2131361845;
    }
}
