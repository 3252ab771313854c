// Stand-in for smarteist Android-Image-Slider's IndicatorAnimations: not published as a package.
package com.smarteist.autoimageslider

enum class IndicatorAnimations { WORM }
