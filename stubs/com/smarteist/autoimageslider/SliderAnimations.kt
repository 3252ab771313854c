// Stand-in for smarteist Android-Image-Slider's SliderAnimations: not published as a package.
package com.smarteist.autoimageslider

enum class SliderAnimations { SIMPLETRANSFORMATION }
