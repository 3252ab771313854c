// Stand-in for smarteist Android-Image-Slider's IndicatorAnimations: the library is not served by the registries here.
package com.smarteist.autoimageslider

enum class IndicatorAnimations { NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP }
