package viewmodel

import androidx.lifecycle.ViewModel

/** The rain screen's view model; it holds nothing yet. */
class VideoDecompressViewModel : ViewModel()
