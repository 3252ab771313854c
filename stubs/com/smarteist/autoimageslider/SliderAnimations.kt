// Stand-in for smarteist Android-Image-Slider's SliderAnimations: the library is not served by the registries here.
package com.smarteist.autoimageslider

enum class SliderAnimations { SIMPLETRANSFORMATION, FADETRANSFORMATION, DEPTHTRANSFORMATION, ZOOMOUTTRANSFORMATION, CUBEINROTATIONTRANSFORMATION }
